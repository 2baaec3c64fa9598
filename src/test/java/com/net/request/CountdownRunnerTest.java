/*
 * Checks the order inside CountdownRunner.run: the task's execute runs first, then the latch is
 * counted down.
 */
package com.net.request;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;

public class CountdownRunnerTest {

    @Test
    public void executesThenCountsDown() {
        final CountDownLatch latch = new CountDownLatch(1);
        final List<Long> countsInExecute = new ArrayList<Long>();
        ResultListener task = new ResultListener() {
            public void execute() { countsInExecute.add(latch.getCount()); }
            public void setStatus(ResultCode status) { }
            public void finish() { }
        };

        new CountdownRunner(task, latch).run();

        // A recorded count of 1 shows the latch was still closed while execute ran; 0 afterwards
        // shows run counted it down.
        assertEquals(Arrays.asList(1L), countsInExecute);
        assertEquals(0, latch.getCount());
    }
}
