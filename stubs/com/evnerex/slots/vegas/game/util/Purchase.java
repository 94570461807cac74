// Part of the in-app billing stand-in (no store here): an owned SKU.
package com.evnerex.slots.vegas.game.util;

public class Purchase
{
	private final String sku;

	public Purchase(String sku)
	{
		this.sku = sku;
	}

	public String getSku()
	{
		return sku;
	}
}
