package com.solmebex.scheduler.log;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes through java.util.logging to the logger named after the class it was built for.
 */
public class Log {

    private final String mClassName;
    private final Logger mLogger;

    public Log(Class<?> clazz) {
        mClassName = clazz.getName();
        mLogger = Logger.getLogger(mClassName);
    }

    //以INFO级别输出，来源记为所属的类
    public void info(String message) {
        mLogger.logp(Level.INFO, mClassName, null, message);
    }
}
