/*
 * Adds one button per emoticon to the face panel and shows or hides that panel with the face
 * checkbox. hide unchecks the box, which hides the panel through the same listener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.aliyun.pwmob.www_xinji_org.R;

public class FaceHelper {
	final CompoundButton toggle;

	public FaceHelper(Activity activity, EditText input) {
		LinearLayout panel = (LinearLayout) activity.findViewById(R.id.face_panel);
		for (String face : new String[] { "^_^", "T_T", "o_O" }) {
			Button button = new Button(activity);
			button.setText(face);
			// A selection start of -1, when the field has no cursor, is clamped to 0, so the
			// emoticon is inserted at the front.
			button.setOnClickListener(v -> input.getText().insert(Math.max(input.getSelectionStart(), 0), face));
			panel.addView(button);
		}
		toggle = (CompoundButton) activity.findViewById(R.id.cb_face);
		toggle.setOnCheckedChangeListener((button, checked) -> panel.setVisibility(checked ? View.VISIBLE : View.GONE));
	}

	public void hide() {
		toggle.setChecked(false);
	}
}
