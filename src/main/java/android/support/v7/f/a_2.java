/*
 * Shows text upper-cased by the locale read from the context's configuration when the object is
 * built; null text stays null, and focus changes are ignored.
 */
package android.support.v7.f;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

/**
 * Shows the text in upper case, using the locale of the given context.
 */
public class a_2 implements TransformationMethod {
	private Locale locale;

	public a_2(Context c) {
		// The locale is read once, so this instance does not follow later configuration changes.
		locale = c.getResources().getConfiguration().locale;
	}

	@Override
	public CharSequence getTransformation(CharSequence source, View view) {
		return (source != null ? source.toString().toUpperCase(locale) : null);
	}

	@Override
	public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
			Rect previouslyFocusedRect) {
	}
}
