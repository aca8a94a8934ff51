/*
 * Shows the main_menu layout and gives both of its buttons to onClick, which starts either the
 * song menu or the chord screen. This activity never calls finish, so it stays in the back stack
 * under whichever screen it starts.
 */
package com.norralor.onbeatlimited;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

/**
 * The app's start, and where every screen's Home button leads: the song lessons or the chord
 * player.
 */
public class MainMenu extends Activity implements OnClickListener {

	Button bSongs, bChords;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_menu);
		loadVars();
	}

	private void loadVars() {
		bSongs = (Button) findViewById(R.id.bSongs);
		bChords = (Button) findViewById(R.id.bChords);
		bSongs.setOnClickListener(this);
		bChords.setOnClickListener(this);
	}

	/**
	 * Both buttons share this one listener, so the clicked view's id decides which screen opens.
	 * Any other id falls through and does nothing.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bSongs:
			Intent songs = new Intent(this, SongMenu.class);
			startActivity(songs);
			break;
		case R.id.bChords:
			Intent chords = new Intent(this, Chords.class);
			startActivity(chords);
			break;
		}
	}
}
