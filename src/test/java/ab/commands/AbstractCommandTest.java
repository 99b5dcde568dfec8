/*
 * Checks AbstractCommand through LengthCommand, a subclass that records its worker thread and
 * returns the model's length. executeAsync must call the listener's onStart and onEnd on the main
 * thread while executeOrThrow runs on another thread. execute must give null when executeOrThrow
 * throws.
 */
package ab.commands;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AbstractCommandTest {

    /**
     * Records the thread it ran on, so the async test can tell the work left the main thread. A
     * null model makes length() throw, which the failure test relies on.
     */
    private static final class LengthCommand extends AbstractCommand<String, Void, Integer> {
        Thread ranOn;

        @Override
        public Integer executeOrThrow() {
            ranOn = Thread.currentThread();
            return model.length();
        }
    }

    @Test
    public void executeAsyncReportsStartAndEndOnTheMainThread() throws Exception {
        List<String> calls = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        LengthCommand command = new LengthCommand();
        command.setModel("four");
        command.setListener(new CommandListener<Integer>() {
            @Override
            public void onStart(Object model) {
                calls.add("start " + model);
                threads.add(Thread.currentThread());
            }

            @Override
            public void onEnd(Integer result) {
                calls.add("end " + result);
                threads.add(Thread.currentThread());
            }
        });

        command.executeAsync();
        long deadline = System.currentTimeMillis() + 5000;
        // Robolectric queues main-looper posts instead of running them, so the loop idles the
        // looper every 10 ms until both callbacks arrive or 5 s pass. After a timeout, the
        // assertions below fail on the short list.
        while (calls.size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("[start four, end 4]", calls.toString());
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));
        assertEquals(false, command.ranOn == Looper.getMainLooper().getThread());
    }

    @Test
    public void executeTurnsAFailureIntoANullResult() {
        LengthCommand command = new LengthCommand();
        // With a null model, length() throws a NullPointerException, and execute reports that as a
        // null result instead of passing the exception on.
        command.setModel(null);

        assertNull(command.execute());
    }
}
