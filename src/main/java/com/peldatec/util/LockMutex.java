package com.peldatec.util;

import com.dortevia.util.logging.FBLogger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * A process mutex based on a lock on a file.
 */
public class LockMutex {
  public static final String LOCK_NAME = "Lock.lck";

  /**
   * Held only between a successful lock() and unlock(); stays null otherwise.
   */
  private FileLock lock = null;
  private FileChannel fc = null;

  /**
   * Creates an instance with the default filename:
   * {@link LockMutex#LOCK_NAME}
   *
   */
  public LockMutex() {
    this(LOCK_NAME);
  }

  /**
   * Creates an instance with the given filename.
   *
   * @param lockFilename the name of the file to use as a lock
   */
  public LockMutex(String lockFilename) {
    // A relative name resolves against the process working directory, so processes only exclude
    // each other when they resolve to the same file.
    File lockFile = new File(lockFilename);

    try {
      lockFile.createNewFile();
      // The file stays open for the life of this object; it is never closed here.
      RandomAccessFile raFile = new RandomAccessFile(lockFile, "rw");
      fc = raFile.getChannel();
    } catch (IOException e) {
      FBLogger.error(e.getMessage(), e);
    }
  }

  /**
   * Attempts to acquire a lock. Returns immediately.
   *
   * @return true if lock was acquired, false otherwise
   */
  public boolean lock() {
    boolean canLock = false;

    try {
      // tryLock does not block and returns null if another process holds the lock; a second call
      // in the same JVM throws instead, which is caught and reported as false.
      FileLock newLock = fc.tryLock();
      if (newLock != null) {
        lock = newLock;
        canLock = true;
      } else {
        FBLogger.info("File is locked.");
      }
    } catch (Exception e) {
      FBLogger.error(e.getMessage(), e);
    }

    return canLock;
  }

  /**
   * Releases a lock. This MUST be called after {@link #lock()} is successfully
   * called. You cannot {@link #lock()} again until this method is called.
   */
  public void unlock() {
    try {
      // Throws NullPointerException, caught and logged, if lock() never succeeded.
      lock.release();
    } catch (Exception e) {
      FBLogger.error(e.getMessage(), e);
    }
  }
}
