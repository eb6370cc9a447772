/*
 * Holds one value and an int priority, with links to a previous and a next node. Only the two
 * links have setters, so the value and the priority stay as the constructor set them.
 */
package com.peldatec.util;

/**
 * A node of PriorityQueue's linked list.
 */
public class QItem {
  private QItem prev;
  private QItem next;
  private Object value;
  private int priority;

  public QItem(QItem prev, QItem next, Object value, int priority) {
    this.prev = prev;
    this.next = next;
    this.value = value;
    this.priority = priority;
  }

  public QItem getPrev() {
    return prev;
  }

  public void setPrev(QItem prev) {
    this.prev = prev;
  }

  public QItem getNext() {
    return next;
  }

  public void setNext(QItem next) {
    this.next = next;
  }

  public Object getValue() {
    return value;
  }

  public int getPriority() {
    return priority;
  }
}
