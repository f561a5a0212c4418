/*
 * Checks the four BlockTransform implementations on CipherState. For each one it checks a few
 * identities between words after one run, that each bit position is an independent lane, and that
 * two calls on one shared state chain. States are built and read through reflection over every
 * declared field, using seeded Random values so every run sees the same inputs.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Random;
import java.util.function.Function;

public class BlockTransformTest {

    /**
     * words and state both index this one array, so a state read back with words lines up with the
     * values it was built from, whatever order reflection returns.
     */
    private static final Field[] WORDS = CipherState.class.getDeclaredFields();

    private static long[] words(CipherState state) throws Exception {
        long[] values = new long[WORDS.length];
        for (int i = 0; i < WORDS.length; i++) {
            values[i] = WORDS[i].getLong(state);
        }
        return values;
    }

    private static CipherState state(long[] values) throws Exception {
        CipherState state = new CipherState();
        for (int i = 0; i < WORDS.length; i++) {
            WORDS[i].setLong(state, values[i]);
        }
        return state;
    }

    private static CipherState randomState(long seed) throws Exception {
        Random random = new Random(seed);
        long[] values = new long[WORDS.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = random.nextLong();
        }
        return state(values);
    }

    private static CipherState run(Function<CipherState, BlockTransform> transform, CipherState state) {
        // The transforms read and write only the state, so fresh zero arrays do for input and
        // output, and the chaining check passes null.
        transform.apply(state).processBlock(new byte[16], new byte[16]);
        return state;
    }

    /**
     * Lanes never mix: lane k of a run on a random state equals lane 0 of a run on lane k alone.
     * A second call starts from the first call's results rather than repeating the first.
     */
    private static void assertLanesAndChaining(Function<CipherState, BlockTransform> transform) throws Exception {
        long[] input = words(randomState(11));
        long[] once = words(run(transform, state(input)));
        for (int k : new int[]{0, 1, 31, 63}) {
            long[] lane = new long[input.length];
            for (int i = 0; i < input.length; i++) {
                // >>> k & 1 takes bit k of each word: for k = 63, a negative word gives 1 and a
                // non-negative one gives 0.
                lane[i] = input[i] >>> k & 1;
            }
            long[] laneRun = words(run(transform, state(lane)));
            for (int i = 0; i < input.length; i++) {
                // Bit k of the full run must equal bit 0 of the run on lane k alone, for every
                // word, so no output bit depends on another lane.
                assertEquals(WORDS[i].getName() + " lane " + k, once[i] >>> k & 1, laneRun[i] & 1);
            }
        }

        CipherState shared = state(input);
        BlockTransform twice = transform.apply(shared);
        twice.processBlock(null, null);
        twice.processBlock(null, null);
        // Two calls on one state must equal one call on the once state, so the second call starts
        // from the first call's results.
        assertArrayEquals(words(run(transform, state(once))), words(shared));
        assertFalse(Arrays.equals(once, words(shared)));
    }

    @Test
    public void cipherRoundFoldsItsFirstStepsIntoW31AndEndsOnW177() throws Exception {
        CipherState in = randomState(1);
        CipherState out = run(CipherRound::new, randomState(1));
        // After the run, w31 is the input w31 xor w140 xor (w164 and not (w81 xor w83)), all taken
        // from the same seeded start.
        assertEquals(in.w31 ^ in.w140 ^ (in.w164 & ~(in.w81 ^ in.w83)), out.w31);
        assertEquals(out.w4 ^ (out.w26 & ~out.w181), out.w177);
        assertLanesAndChaining(CipherRound::new);
    }

    @Test
    public void cipherRoundsLeavesF8AsTheComplementOfF184() throws Exception {
        CipherState out = run(CipherRounds::new, randomState(2));
        assertEquals(~out.f184, out.f8);
        assertLanesAndChaining(CipherRounds::new);
    }

    @Test
    public void stateMixerKeepsAZeroStateZeroAndEndsOnBA() throws Exception {
        long[] zero = new long[WORDS.length];
        assertArrayEquals(zero, words(run(StateMixer::new, state(zero))));
        CipherState out = run(StateMixer::new, randomState(3));
        assertEquals(out.bV | out.af, out.bA);
        assertLanesAndChaining(StateMixer::new);
    }

    @Test
    public void stateRoundEndsOnTheIdentitiesOfItsLastLines() throws Exception {
        CipherState out = run(StateRound::new, randomState(4));
        assertEquals(out.T | out.D, out.aZ);
        assertEquals((out.ab | out.T) & ~out.D, out.bj);
        assertEquals(out.ab & ~out.T, out.aL);
        assertEquals(out.T & ~out.ab, out.cb);
        assertLanesAndChaining(StateRound::new);
    }
}
