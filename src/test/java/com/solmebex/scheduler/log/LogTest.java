/*
 * Checks that Log.info sends a single INFO record with the given message to the logger named after
 * the class, and records that class as the source.
 */
package com.solmebex.scheduler.log;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import org.junit.Test;

public class LogTest {

    @Test
    public void infoReachesTheCallersLoggerNamingItsClass() {
        final List<LogRecord> records = new ArrayList<LogRecord>();
        Logger logger = Logger.getLogger(LogTest.class.getName());
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                records.add(record);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The handler is attached to the same named logger Log writes to, and removed in finally
        // so it stops collecting records after this test.
        logger.addHandler(handler);
        try {
            LogFactory.getLog(LogTest.class).info("hello");
        } finally {
            logger.removeHandler(handler);
        }
        assertEquals(1, records.size());
        assertEquals(Level.INFO, records.get(0).getLevel());
        assertEquals("hello", records.get(0).getMessage());
        assertEquals(LogTest.class.getName(), records.get(0).getSourceClassName());
    }
}
