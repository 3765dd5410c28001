package com.google.android.gms.internal;

// Stand-in for the missing Play services interface BlockProcessor: one pass over two byte buffers.
// BitsliceTransform and BlockPermutation2 implement process, BlockPermutation implements permute.
interface BlockProcessor {
    default void process(byte[] input, byte[] output) {
        throw new UnsupportedOperationException("process");
    }

    default void permute(byte[] input, byte[] output) {
        throw new UnsupportedOperationException("permute");
    }
}
