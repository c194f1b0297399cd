package app.note.listener;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galsanix.hidefile.ui.note.NoteFragment;

/**
 * Starts selection mode and zooms the delete button in.
 */
public final class FloatButtonClickListener
	implements View.OnClickListener {
	public final NoteFragment fragment;
	
	@Override
	public final void onClick(final View view) {
		NoteFragment nf = this.fragment;
		// Does nothing while the search view is shown.
		if (!nf.mSearchViewComponent.isShown()) {
			fragment.setSelectionMode(true);
			// 300 ms zoom; the button is made visible only when the zoom ends.
			YoYo.with(Techniques.ZoomIn)
			.duration(300L)
			.onEnd(
				new ShowDeleteButtonAfterZoomCallback(
					this.fragment
				)
			).playOn(
				this.fragment.getmFloatButtonDelete
			);
		}
	}
	
	public FloatButtonClickListener(
		final NoteFragment fragment) {
		this.fragment = fragment;
	}
}
