/*
 * Keeps two process-wide listener lists, one for app active/background and one for container
 * appear/disappear, and passes each state call to every registered listener in the order it was
 * added. Adding only appends, so a listener added twice is called twice.
 */
package com.didi.drn.lifecycle

object DRNState {

  interface DRNAppStateListener {
    fun onActive()
    fun onBackground()
  }

  interface DRNContainerStateListener {
    fun onAppear()
    fun onDisAppear()
  }

  private val sDRNAppStateListener = mutableListOf<DRNAppStateListener>()

  private val sDRNContainerStateListeners = mutableListOf<DRNContainerStateListener>()

  fun addAppObserver(listener: DRNAppStateListener) {
    sDRNAppStateListener.add(listener)
  }

  fun addDRNContainerObserver(listener: DRNContainerStateListener) {
    sDRNContainerStateListeners.add(listener)
  }

  fun onActive() {
    try {
      // An exception from one listener is printed and ends this pass, so listeners later in the
      // list get no call for this event.
      sDRNAppStateListener.forEach { it.onActive() }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun onBackground() {
    try {
      sDRNAppStateListener.forEach { it.onBackground() }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun onAppear() {
    try {
      sDRNContainerStateListeners.forEach { it.onAppear() }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  fun onDisAppear() {
    try {
      sDRNContainerStateListeners.forEach { it.onDisAppear() }
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }
}
