/*
 * Checks that a logger from LogManager and an slf4j logger for the same class both hand their
 * events to the sink set through LogManager.setSink, in call order.
 */
package com.daldato.library.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LogManagerTest {

    @Test
    public void loggerDeliversFormattedLinesToItsSink() {
        Logger logger = LogManager.getLogger(LogManagerTest.class);
        List<LogEvent> events = new ArrayList<>();
        // The sink is set after the logger was obtained, so the test expects each logger to use
        // whichever sink is current when it logs.
        LogManager.setSink(events::add);

        logger.warn("berries ripe");
        // The {} placeholders are expected to be filled in order, giving "3 of 5".
        org.slf4j.LoggerFactory.getLogger(LogManagerTest.class).info("{} of {}", 3, 5);

        assertEquals(2, events.size());
        assertTrue(events.get(0).toXml().contains("berries ripe"));
        assertEquals(LogLevel.WARN, events.get(0).getLevel());
        assertTrue(events.get(1).toXml().contains("3 of 5"));
    }
}
