/*
 * Hosts one solitaire game: it reads and clamps the rule from the intent, builds a Board, hands it
 * to the SolitaireView and keeps the title text in step. The view calls update after every tap,
 * and a restart click, or the first setup, calls onClick to deal anew.
 */
package com.quanetor.danhbai.solitaire;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quanetor.danhbai.R;
import com.quanetor.danhbai.activity.BaseGame;
import com.quanetor.danhbai.activity.ScreenLobby;

/**
 * Solitaire, started from the lobby's chooser with the extra INTENT_RULE_SOLITAIRE: 1 Klondike, 2 Spider,
 * 3 FreeCell, 4 Forty Thieves (any other value plays Klondike). btRestart deals again; Back returns to the lobby.
 */
public class ScreenSolitaire extends BaseGame implements View.OnClickListener {

	static final int[] NAMES = {R.string.menu_solitaire, R.string.menu_spider, R.string.menu_freecell,
			R.string.menu_fortythieves};

	int rule;
	TextView text;
	SolitaireView solitaire;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_solitaire);
		rule = getIntent().getIntExtra(ScreenLobby.INTENT_RULE_SOLITAIRE, Board.KLONDIKE);
		// Any other value falls back to Klondike, which also keeps NAMES[rule - 1] within its four
		// entries.
		if (rule < Board.KLONDIKE || rule > Board.FORTY_THIEVES) rule = Board.KLONDIKE;
		text = findViewById(R.id.text);
		solitaire = findViewById(R.id.solitaire);
		findViewById(R.id.btRestart).setOnClickListener(this);
		// Deals the first game; onClick never reads its view argument, so null serves here.
		onClick(null);
	}

	/** btRestart: a new deal of the same rule. */
	@Override
	public void onClick(View v) {
		solitaire.start(this, new Board(rule));
		update();
	}

	/** Shows the rule's name, or the win once every card is on the foundations. */
	void update() {
		text.setText(solitaire.board.won() ? R.string.win_text : NAMES[rule - 1]);
	}
}
