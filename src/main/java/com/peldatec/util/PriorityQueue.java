/*
 * Thread-safe priority queue kept as a doubly linked list of QItem nodes, ordered from the highest
 * priority at first to the lowest at last. Producers call add, which inserts in order and wakes
 * waiting threads. Consumers call next, which unlinks and returns the head, optionally blocking
 * once while the queue is empty. The list fields are read and written only inside methods
 * synchronized on the queue itself.
 */
package com.peldatec.util;

import com.dortevia.util.logging.FBLogger;

public class PriorityQueue {
  private QItem first = null;
  private QItem last = null;

  private int listSize = 0;

  public synchronized Object next() {
    if (first == null) return null;
    Object result = first.getValue();
    if (first.getNext() != null) {
      first = first.getNext();
      first.setPrev(null);
    }
    else {
      first = null;
      last = null;
    }
    listSize--;
    return result;
  }

  /**
   * Waits only once. After a notify, or after an interrupt that is logged and re-flagged, it calls
   * next, which returns null if the queue is still empty.
   */
  public synchronized Object next(boolean wait) {
    if (isEmpty() && wait) {
      try {
        wait();
      }
      catch (InterruptedException e) {
        FBLogger.error(e.getMessage(), e);
        Thread.currentThread().interrupt();
      }
    }
    return next();
  }

  public synchronized void clear() {
    if (first == null) {
      return;
    }
    first = null;
    last = null;
    listSize = 0;
  }

  /**
   * Returns the size of the priority queue.
   *
   * @return number of items in the queue.
   */
  public synchronized int size() {
    return listSize;
  }

  public synchronized boolean add(Object o, int priority) {
    if ( o == null ) {
      throw new IllegalArgumentException( "Null pointers not allowed!" );
    }

    if (first == null) {
      first = last = new QItem( null, null, o, priority );
    }
    else {
      QItem item = this.last;

      // Walks back from the tail past lower priorities, so an item with an equal priority lands
      // after the existing ones. With priorities 5,3,3, a new 3 is appended and a new 4 goes
      // between the 5 and the first 3.
      while ( item != null && priority > item.getPriority() ) {
        item = item.getPrev();
      }
      if ( item == null ) {
        QItem newItem = new QItem( null, this.first, o, priority );
        this.first.setPrev( newItem );
        this.first = newItem;
      }
      else if ( item.equals( this.last ) ) {
        QItem newItem = new QItem( this.last, null, o, priority );
        this.last.setNext( newItem );
        this.last = newItem;
      }
      else {
        // Insert an item into the queue by linking the new QItem to the object in front of it.
        QItem newItem = new QItem( item, item.getNext(), o, priority );
        item.getNext().setPrev( newItem );
        item.setNext( newItem );
      }

    }

    listSize++;
    notifyAll();
    return true;
  }

  /** Returns true if this collection contains no elements. */
  public boolean isEmpty() {
    return size() == 0;
  }

  public boolean hasNext() {
    return size() > 0;
  }
}
