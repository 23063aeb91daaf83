package zallavel.lockscreen.love;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Item 4 takes a photo with the camera (request 1), item 5 picks one from the gallery (request 2);
 * the popup then closes.
 */
class SourceActionClickListener implements ActionPopupItemListener {
	final MyPhoto photo;

	SourceActionClickListener(MyPhoto photo) {
		this.photo = photo;
	}

	@Override
	public void onItemSelected(ActionPopup popup, int pos, int actionId) {
		if (actionId == 4) {
			Uri uri = Uri.fromFile(photo.getTempFile(photo.getApplicationContext()));
			photo.startActivityForResult(photo.getCameraIntent(uri), 1);
		} else if (actionId == 5) {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			photo.startActivityForResult(intent, 2);
		}
		popup.dismiss();
	}
}
