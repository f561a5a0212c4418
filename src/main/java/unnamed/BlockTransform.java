package unnamed;

/**
 * One step over a shared CipherState. The implementations read and write only that state, not
 * the arrays.
 */
interface BlockTransform
{
    void processBlock(byte[] input, byte[] output);
}
