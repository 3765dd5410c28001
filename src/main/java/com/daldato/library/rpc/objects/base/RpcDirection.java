/*
 * The two directions an RPC object can have, GET and PUT.
 */
package com.daldato.library.rpc.objects.base;

public enum RpcDirection {
    GET,
    PUT;
}
