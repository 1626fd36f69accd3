/*
 * Builds the na0 graph from plain modules and checks what each accessor gives: j gives a value,
 * and e and k give the same object on every call.
 */
package u4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Na0Test
{
    @Test
    public void graphBuildsFromPlainModules()
    {
        Context context = RuntimeEnvironment.getApplication();
        na0 graph = new na0(new gb0(), new pa0(context), new d00(), new gp(new View(context)), new z3.s_2(3));
        assertNotNull(graph.j());
        assertSame(graph.e(), graph.e());
        assertSame(graph.k(), graph.k());
        // i() builds a new core each call, carrying the config module's setting.
        assertNotSame(graph.i(), graph.i());
        // The 3 given to z3.s_2 comes back at index 3 of inputs().
        assertEquals(3, graph.i().inputs()[3]);
    }
}
