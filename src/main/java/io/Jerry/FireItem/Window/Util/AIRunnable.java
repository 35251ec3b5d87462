/*
 * Declares a callback whose single abstract method receives one untyped argument.
 */
package io.Jerry.FireItem.Window.Util;

public abstract class AIRunnable {
    public abstract void run(Object o);
}
