/*
 * Kinds of value an RPC payload can carry, including a command code.
 */
package com.daldato.library.rpc.objects.base;

public enum RpcPayloadType {
    CommandCode,
    String,
    Integer,
    Long,
    Date,
    ByteArray,
    Boolean,
    UUID
    ;
}
