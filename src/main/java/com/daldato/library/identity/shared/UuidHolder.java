package com.daldato.library.identity.shared;

import java.util.UUID;

/** interface for any object that hands out a UUID
 */
public interface UuidHolder {

	/** @return UUID of the entity */
	public abstract UUID getUuid();

}
