/*
 * Keeps at most a fixed number of non-null values, oldest first, backed by a linked deque. When a
 * new value would exceed the capacity, the oldest values are removed from the head first. Each
 * removed value goes to the optional evictor callback before the new value is appended at the
 * tail.
 */
package com.didichuxing.tracklib.hundredelevengvayvb;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

public class BoundedQueue<T> {
    public interface Evictor<T> {
        void onEvict(T old);
    }

    private Deque<T> deque = new LinkedList<>();
    private int capacity;
    private Evictor<T> evictor;


    public BoundedQueue(int capacity) {
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public BoundedQueue(int capacity, Evictor<T> evictor) {
        this(capacity);
        if (null != evictor) {
            this.evictor = evictor;
        }
    }

    public void add(T value) {
        if (null == value) {
            return;
        }

        // Evicts from the head until there is room. With capacity 3 and three values held, one
        // poll frees a slot, and that old value reaches the evictor before the append.
        while (deque.size() >= capacity) {
            T old = deque.poll();
            if (null != evictor) {
                evictor.onEvict(old);
            }
        }
        deque.add(value);
    }

    public List<T> drainAll() {
        List<T> list = new ArrayList<>(deque.size());
        // add never stores null, so a null peek can only mean the deque is empty.
        while (null != deque.peek()) {
            list.add(deque.poll());
        }
        return list;
    }

    public T peek() {
        return deque.peek();
    }

    public T peekLast() {
        return deque.peekLast();
    }

    public T pollFirst() {
        return deque.pollFirst();
    }

    public void clear() {
        deque.clear();
    }

    public List<T> toList() {
        return new ArrayList<>(deque);
    }

    public int size() {
        return deque.size();
    }
}
