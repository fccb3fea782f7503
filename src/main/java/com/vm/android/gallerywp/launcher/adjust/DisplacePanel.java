/*
 * Edits the displacement amount with a seek bar and the edge action with a spinner whose entries
 * come from EdgeActionAdapter. The spinner starts on the entry whose value matches the stored
 * integer, and picking another entry stores that entry's value and notifies the listener at once.
 */
package com.vm.android.gallerywp.launcher.adjust;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.vm.android.gallerywp.lite.R;
import com.vm.android.imgproc.adjustment.EdgeMode;

public final class DisplacePanel extends AdjustmentPanel implements
		AdapterView.OnItemSelectedListener {

	@Override
	protected final int getLayoutId() {
		return R.layout.adj_seekbar_spinner;
	}

	@Override
	protected final void bindViews(ViewGroup root, Context context) {
		super.bindViews(root, context);
		TextView textView = (TextView) root.findViewById(R.id.textView1);
		textView.setText(context.getString(R.string.amount));
		textView = (TextView) root.findViewById(R.id.textView2);
		textView.setText(context.getString(R.string.edge_action));
		SeekBar seekBar1 = (SeekBar) root.findViewById(R.id.seekBar1);

		float amount = getEffect().getFloat("amount");
		// Amount is shown in hundredths: 0.4 becomes progress 40, and progress 40 writes back 0.4.
		seekBar1.setProgress((int) (amount * 100));
		seekBar1.setOnSeekBarChangeListener(this);
		Spinner spinner = (Spinner) root.findViewById(R.id.spinner1);
		EdgeActionAdapter adapter = new EdgeActionAdapter(this, context);
		spinner.setAdapter(adapter);
		// The edge action is stored as an integer code, so its position is found by a linear scan
		// over each mode's value; if nothing matches, the spinner stays on its default first
		// position.
		int edgeAction = getEffect().getInt("edge_action");
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			EdgeMode item = (EdgeMode) adapter.getItem(i);
			if (item.getValue() == edgeAction) {
				spinner.setSelection(i, false);
				break;
			}
		}
		// Attached after setSelection, which without animation lays the selection out at once, so
		// the listener is not in place while the initial selection is made.
		spinner.setOnItemSelectedListener(this);
	}

	@Override
	public final void onItemSelected(AdapterView parent, View view,
			int position, long id) {
		// The item is the EdgeMode instance the adapter added, so its value is the same one the
		// scan in bindViews compares against.
		EdgeMode item = (EdgeMode) parent.getItemAtPosition(position);
		getEffect().setInt("edge_action", item.getValue());
		notifyChanged();
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		int i = seekBar.getProgress();
		switch (seekBar.getId()) {
		case R.id.seekBar1:
			getEffect().setFloat("amount", i / 100f);
			break;
		}
		notifyChanged();
	}

}
