package com.daldato.library.identity.shared;

import java.util.UUID;

/** Implementation of UuidHolder that takes a UUID as constructor argument
 * */
public class UuidHolderImpl implements UuidHolder
{
	private UUID uuid;
	
	/**
	 * Constructor
	 * @param uuid the held UUID
	 */
	public UuidHolderImpl(UUID uuid) 
	{
		// Stores the reference as given; null is accepted and returned by getUuid.
		this.uuid = uuid;
	}

	
	@Override
	public UUID getUuid() {
		return uuid;
	}

}
