/*
 * Answers a hand strength estimate for a context action by passing it, with the database given at
 * construction, to the static OpponentsTable.getRetrieve lookup.
 */
package com.quanetor.danhbai.poker;

import com.quanetor.danhbai.database.PokerDatabase;
import com.quanetor.danhbai.model.OpponentsTable;

import java.util.HashMap;
import java.util.Map;

public class OpponentModeler {
	private final Map cachedResults = new HashMap();
	private final OpponentsTable opponentsTable;
	private PokerDatabase database;

	public OpponentModeler(OpponentsTable opponentsTable,
			PokerDatabase database) {
		this.opponentsTable = opponentsTable;
		this.database = database;
	}

	public ModelResult getEstimatedHandStrength(ContextAction contextAction) {
		return OpponentsTable.getRetrieve(contextAction, database);
	}
}
