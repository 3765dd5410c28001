/*
 * States of an RPC command: pending, or executed with success, error or timeout.
 */
package com.daldato.library.rpc.objects.base;

public enum RpcCommandState {
    Pending,
    Executed_OK,
    Executed_ERROR,
    Executed_Timeout
    ;
}
