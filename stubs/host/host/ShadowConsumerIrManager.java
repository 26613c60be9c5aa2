// Stand-in for the device's IR emitter under Robolectric (which ships no ConsumerIrManager
// shadow): the emitter flag can be set, and what was transmitted can be read back.
package host;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    public static boolean hasIrEmitter = true;
    public static int frequency;
    public static int[] pattern;

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return hasIrEmitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        ShadowConsumerIrManager.frequency = carrierFrequency;
        ShadowConsumerIrManager.pattern = pattern;
    }

    @Resetter
    public static void reset() {
        hasIrEmitter = true;
        frequency = 0;
        pattern = null;
    }
}
