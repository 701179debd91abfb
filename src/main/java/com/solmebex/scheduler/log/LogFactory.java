/*
 * Creates a fresh Log for the given class on each call.
 */
package com.solmebex.scheduler.log;

public class LogFactory {

    public static Log getLog(Class<?> clazz) {
        return new Log(clazz);
    }
}
