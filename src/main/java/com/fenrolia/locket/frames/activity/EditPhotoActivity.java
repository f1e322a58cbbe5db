/*
 * Edits the bitmap held in AppUtil.bitGetForEffects and saves the result. The picture is shown in
 * an image view inside the rel_x container, with a StickerView for text and image stickers.
 * Effects run on a background task and overlays are blended on the UI thread, and each starts
 * again from originalBitmap, so the two never stack. Text stickers are built in a dialog that
 * shares textColor and currentTypeface across openings. Image stickers come from a web-fetched
 * JSON list cached in SharedPreferences under "Q_ARRAY_STICKERS". Saving captures the container to
 * a JPEG, registers it with MediaStore, passes its path to ShareActivity through
 * AppUtil.savedImagePath, and then closes.
 */
package com.fenrolia.locket.frames.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrolia.locket.frames.R;
import com.fenrolia.locket.frames.adapter.GalleryImageAdapter;
import com.fenrolia.locket.frames.adapter.PatternImageAdapter;
import com.fenrolia.locket.frames.imageeffect.ImageFilters;
import com.fenrolia.locket.frames.utils.AppUtil;
import com.fenrolia.locket.frames.utils.WebRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.xiaopo.flying.sticker.DeleteIconEvent;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.FlipVerticallyEvent;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;
import com.xiaopo.flying.sticker.ZoomIconEvent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import yuku.ambilwarna.AmbilWarnaDialog;
import yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener;

public class EditPhotoActivity extends Activity{
	/**
	 * Returns an ARGB_8888 copy of what the view draws, at 4 bytes per pixel, so a 1080x1440 view
	 * takes about 6.2 MB. The save button passes the rel_x container, so the stickers are captured
	 * together with the photo.
	 */
	public static Bitmap loadBitmapFromView(View v) {
		
		Bitmap b;
		// A height of zero means the view has not been measured yet. It is then measured and laid
		// out at the origin so that it has a size to draw into.
		if(v.getMeasuredHeight() <= 0) {
		       v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		       b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		       Canvas c = new Canvas(b);
		       v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight()); // layout view
		       v.draw(c);
		       return b;
		}else {
			// A view that is already measured is drawn at its current width and height, and
			// layout() is called again with its present bounds, so its position does not change.
			b = Bitmap.createBitmap( v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(b);
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(c);
			return b;
		}
	}

	private static final String TAG = EditPhotoActivity.class.getSimpleName();
	/**
	 * Set from the KEY_EDITOR intent extra in onCreate. It only chooses which aspect threshold
	 * sizes the image view.
	 */
	private boolean isEditor = false;
	
	/**
	 * True while the text dialog was opened by double-tapping a text sticker. The done button then
	 * rewrites editingSticker instead of adding a new sticker.
	 */
	boolean isEditingSticker = false;
	Gallery overlayGallery;
	Gallery effectGallery;

	/**
	 * originalBitmap keeps the picture as it arrived. Every effect and overlay starts from it, and
	 * the reset button restores it. effectBitmap is written by ApplyEffectTask on its worker
	 * thread and read back in onPostExecute.
	 */
	Bitmap originalBitmap, effectBitmap = null;
	ImageFilters imageFilters = new ImageFilters();
	ImageView mainImageView;
	ProgressDialog progressDialog;

	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * One listener serves the text dialog's done button, its color row and each font sample. The
	 * sample views have no fixed case, so they reach the default branch.
	 */
	private View.OnClickListener m_clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.img_done:
				// Empty text only closes the dialog. No sticker is added and the one being edited
				// keeps its old text.
				if(textInput.getText().toString().equals("")) {
					textDialog.dismiss();
					return;
				}
				// The edited sticker takes the dialog's current text, color and typeface, then is
				// resized, so its bounds fit the new text before the view replaces and redraws it.
				if(isEditingSticker) {
					editingSticker.setText(textInput.getText().toString());

					editingSticker.setTextColor(textColor);
					editingSticker.setTypeface(currentTypeface);
					editingSticker.setTextAlign(android.text.Layout.Alignment.ALIGN_CENTER);
					editingSticker.resizeText();

					stickerView.replace(editingSticker);
					stickerView.invalidate();
					textDialog.dismiss();
				}
				else 
					addTextSticker(textInput.getText().toString());
				break;

			case R.id.lin_color:
				colorpicker();

				break;

			default:
				// Maps the clicked view id to a font by index into the parallel font_id and
				// font_name arrays. The first match wins, and an id not in the array changes
				// nothing.
				for(int i = 0; i<AppUtil.font_id.length; i++){
					if(AppUtil.font_id[i] == v.getId()){
						setFont(AppUtil.font_name[i]);
						break;
					}
				}
				break;
			}
		}
	};

	/**
	 * The picker opens on the current textColor. OK updates textColor, the preview swatch and the
	 * input text. A sticker takes the new color only when done is pressed, and Cancel changes
	 * nothing.
	 */
	public void colorpicker() {
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, textColor, new OnAmbilWarnaListener() {

			@Override
			public void onOk(AmbilWarnaDialog dialog, int color) 
			{

				textColor = color;
				colorPreview.setBackgroundColor(color);
				textInput.setTextColor(color);

			}

			@Override
			public void onCancel(AmbilWarnaDialog dialog) {

			}
		});
		dialog.show();
	}

	/**
	 * Rebuilt on each showTextDialog call. textInput, colorPreview and the done and color views
	 * always refer to the dialog most recently built.
	 */
	Dialog textDialog;
	/**
	 * Starts as font_name[0] in onCreate and stays between dialogs, so the next sticker uses the
	 * font last chosen.
	 */
	Typeface currentTypeface;
	EditText textInput;

	/**
	 * One slot per font in AppUtil.font_id. showTextDialog fills every slot with this dialog's font
	 * sample and sets a listener on each, so font_name must list as many fonts as font_id.
	 */
	private TextView[] txt_views = new TextView[AppUtil.font_id.length];

	private ImageView imgTextDone;
	ImageView saveButton, resetButton;
	private ImageView imgOverlay,imgEffect;

	private LinearLayout linColor;
	TextView colorPreview;
	/**
	 * Defaults to white and, like currentTypeface, is kept between text dialogs.
	 */
	int textColor = Color.WHITE;
	SharedPreferences prefs;

	WebRequest webRequest = new WebRequest();
	/**
	 * Filled either from the prefs cache in showStickerDialog or by LoadStickersTask after a
	 * successful fetch.
	 */
	JSONArray stickerList = null;
	
	/**
	 * The grid is rebuilt from the cached JSON each time. If the cached string fails to parse,
	 * stickerList keeps whatever it held before. Only onLoadingComplete is overridden, so the
	 * sticker is added and the dialog closed only once the image has loaded; until then the dialog
	 * stays open.
	 */
	public void showStickerDialog(){

		final Dialog dialog = new Dialog(this, R.style.DialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.sticker_dialoge);
		GridView gridView = dialog.findViewById(R.id.grid_sticker);

		if(prefs.getString("Q_ARRAY_STICKERS",  null) != null){
			try {
				stickerList = new JSONArray(prefs.getString("Q_ARRAY_STICKERS",  "[]"));
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}

		gridView.setAdapter(new PatternImageAdapter(EditPhotoActivity.this, stickerList));
		gridView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

				String url = null;
				try {
					// Each list entry is a JSON object whose "img_url" string is handed to the
					// image loader.
					url = (String) stickerList.getJSONObject(position).get("img_url");
				} catch (JSONException e) {
					e.printStackTrace();
				}

				imageLoader.loadImage(url, new SimpleImageLoadingListener() {
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						Drawable drawable = new BitmapDrawable(getResources(), loadedImage);
						stickerView.addSticker(new DrawableSticker(drawable));
						dialog.dismiss();
					}
				});
			}
		});

		dialog.show();
	}

	StickerView stickerView;
	RelativeLayout imageFrame;
	TextSticker editingSticker;
	/**
	 * Yes closes the activity without saving, and any effects or stickers are lost. No only closes
	 * the prompt.
	 */
	private void showExitDialog() {
		try {
			AlertDialog.Builder	alertbox = new AlertDialog.Builder(this);
			alertbox.setTitle(getResources().getString(R.string.app_name));
			alertbox.setMessage("Are you sure you want to exit Editor?");
			alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int arg1) {
					dialog.dismiss();
					finish();
				}
			});

			alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			alertbox.show();
		}catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Back always shows the confirmation first and never closes the editor directly.
	 */
	public void onBackPressed() {
		showExitDialog();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Refreshes the sticker cache in the background when a network is available. The sticker
		// button reads it later.
		if(AppUtil.isNetworkAvailable(this))
			new LoadStickersTask(this).execute();

		Intent intent = this.getIntent();
		if(intent != null){
			// Without the extra, the activity uses the non-editor sizing branch.
			this.isEditor = intent.getBooleanExtra("KEY_EDITOR", false);
		}

		imageFrame = findViewById(R.id.rel_x);
		mainImageView = findViewById(R.id.image_view);
		overlayGallery = findViewById(R.id.gallery_overlays);
		effectGallery = findViewById(R.id.gallery_effects);
		imgEffect = findViewById(R.id.img_effect);
		imgOverlay = findViewById(R.id.img_overly);
		resetButton = findViewById(R.id.buttonReset);
		saveButton = findViewById(R.id.buttonSave);

		mainImageView.setImageBitmap(AppUtil.bitGetForEffects);
		
		if(!isEditor){
			int width = AppUtil.bitGetForEffects.getWidth();
			int height = AppUtil.bitGetForEffects.getHeight();

			// Non-editor sizing: the image view fills the width when height × 1.5 exceeds width.
			// For example, 1000×800 gives 1200 > 1000, so it fills the width. 2000×1000 gives 1500
			// < 2000, so it fills the height and wraps the width.
			if((height * 1.5) > width){	
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				mainImageView.setLayoutParams(layoutParams);
			}
			else{
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
				mainImageView.setLayoutParams(layoutParams);
			}
		}
		else{
			int width = AppUtil.bitGetForEffects.getWidth();
			int height = AppUtil.bitGetForEffects.getHeight();

			// Editor sizing compares against about 16:9. 1920×1000 gives 1777.7 < 1920, so the
			// view fills the width. 1600×1000 gives 1777.7 > 1600, so it fills the height.
			if((height * 1.7777) < width){	
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				mainImageView.setLayoutParams(layoutParams);
			}
			else{
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
				mainImageView.setLayoutParams(layoutParams);
			}
			mainImageView.setImageBitmap(AppUtil.bitGetForEffects);
		}
		
		// This keeps the rel_x container exactly the size of the measured image view. The save
		// then captures only the image area together with the stickers drawn over it. The listener
		// is never removed, so it runs on every layout pass; it sets the params only when the size
		// changed, as each set asks for another pass.
		mainImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
				RelativeLayout.LayoutParams	 params = new RelativeLayout.LayoutParams(mainImageView.getMeasuredWidth(), mainImageView.getMeasuredHeight());
				if(imageFrame.getLayoutParams().width != params.width || imageFrame.getLayoutParams().height != params.height)
					imageFrame.setLayoutParams(params);
				
			}
		});

		// The first font in AppUtil.font_name is the default for new text stickers.
		currentTypeface = Typeface.createFromAsset(getAssets(), AppUtil.font_name[0]);
		stickerView = findViewById(R.id.sticker_view);
		// The four corner icons are delete at top-left, zoom at bottom-right, horizontal flip at
		// top-right and vertical flip at bottom-left. Both flips use the same drawable.
		BitmapStickerIcon deleteIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp),
				BitmapStickerIcon.LEFT_TOP);
		deleteIcon.setIconEvent(new DeleteIconEvent());

		BitmapStickerIcon zoomIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp),
				BitmapStickerIcon.RIGHT_BOTOM);
		zoomIcon.setIconEvent(new ZoomIconEvent());

		BitmapStickerIcon flipIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
				BitmapStickerIcon.RIGHT_TOP);
		flipIcon.setIconEvent(new FlipHorizontallyEvent());

		BitmapStickerIcon flipVerticalIcon = new BitmapStickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp),
				BitmapStickerIcon.LEFT_BOTTOM);
		flipVerticalIcon.setIconEvent(new FlipVerticallyEvent());

		stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon, flipVerticalIcon));
		
		stickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
			@Override
			public void onStickerAdded(@NonNull Sticker sticker) {

			}

			@Override
			public void onStickerClicked(@NonNull Sticker sticker) {

			}

			@Override
			public void onStickerDeleted(@NonNull Sticker sticker) {

			}

			@Override
			public void onStickerDragFinished(@NonNull Sticker sticker) {

			}

			@Override
			public void onStickerZoomFinished(@NonNull Sticker sticker) {

			}

			@Override
			public void onStickerFlipped(@NonNull Sticker sticker) {

			}

			// Only text stickers can be reopened for editing. Double-tapping an image sticker does
			// nothing.
			@Override
			public void onStickerDoubleTapped(@NonNull Sticker sticker) {
				if(sticker instanceof TextSticker){
					editingSticker = (TextSticker)sticker;
					isEditingSticker = true;
					showTextDialog(true);
				}
			}
		});
		
		// The reference is taken before any change, so it is the same object the image view first
		// shows and what reset returns to.
		originalBitmap = AppUtil.bitGetForEffects;
		// The dialog cannot be cancelled. ApplyEffectTask shows it before filtering and dismisses
		// it afterwards.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(false);
		
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		((WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
		
		// Thumbnails in both galleries are sized from the screen height: 1920 px / 4.5 gives 426
		// px.
		int height= (int)(displayMetrics.heightPixels/4.5);
		effectGallery.setAdapter(new GalleryImageAdapter(EditPhotoActivity.this, AppUtil.effect, height));
		overlayGallery.setAdapter(new GalleryImageAdapter(EditPhotoActivity.this, AppUtil.overlay_thumbs, height));
		
		effectGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The filter switch numbers effects from 1, so the first thumbnail maps to case 1.
				// A position above 28 matches no case, and the last effectBitmap is shown again.
				new ApplyEffectTask(EditPhotoActivity.this, position + 1).execute();
			}
		});
		
		overlayGallery.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Any failure while blending an overlay, including running out of memory, is
				// ignored here and the current image stays on screen.
				try{
					// overlays[position] must line up with the overlay_thumbs shown in the
					// gallery.
					setOverlays(AppUtil.overlays[position]);
				}catch (Exception e) {

				}
				catch (OutOfMemoryError e) {
				}
			}
		});
		
		imgOverlay.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each toolbar button toggles its own gallery and always hides the other one, so
				// at most one gallery is open.
				if(overlayGallery.getVisibility() == View.GONE){
					overlayGallery.setVisibility(View.VISIBLE);
				}else{
					overlayGallery.setVisibility(View.GONE);
				}
				effectGallery.setVisibility(View.GONE);
			}
		});
		
		imgEffect.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(effectGallery.getVisibility() == View.GONE){
					effectGallery.setVisibility(View.VISIBLE);
				}else{
					effectGallery.setVisibility(View.GONE);
				}
				overlayGallery.setVisibility(View.GONE);
			}
		});

		// Reset only swaps the bitmap back to originalBitmap. Stickers already on the StickerView
		// stay.
		resetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				overlayGallery.setVisibility(View.GONE);
				effectGallery.setVisibility(View.GONE);
				if(originalBitmap!=null){
					AppUtil.bitGetForEffects = originalBitmap;
					mainImageView.setImageBitmap(AppUtil.bitGetForEffects);
				}
			}
		});

		saveButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				overlayGallery.setVisibility(View.GONE);
				effectGallery.setVisibility(View.GONE);

				try {
					if(AppUtil.bitGetForEffects != null){
						// The sticker view stays locked for the capture. onResume unlocks it when
						// the activity returns to the front.
						stickerView.setLocked(true);
						
						// The captured bitmap replaces the shared one, so it holds the photo with
						// its stickers.
						AppUtil.bitGetForEffects = loadBitmapFromView(imageFrame);						

						// saveImage may already have started ShareActivity and finished this
						// activity before the toast appears.
						Toast.makeText(getApplicationContext(),getString(saveImage(AppUtil.bitGetForEffects) ? R.string.save_msg : R.string.cannot_save_msg), Toast.LENGTH_SHORT).show();
					}else{
						Toast.makeText(getApplicationContext(),
								getString(R.string.pls_select_img),
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});


		findViewById(R.id.img_text).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the flag makes done add a new sticker rather than rewrite the last one
				// edited.
				isEditingSticker = false;
				showTextDialog(false);
			}
		});
		
		
		

		findViewById(R.id.img_sticker).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// With no cache, the fetch only fills prefs. Its onPostExecute shows nothing, so
				// the user must tap again to see the dialog.
				if(prefs.getString("Q_ARRAY_STICKERS",  null) != null)
					showStickerDialog();
				else if(AppUtil.isNetworkAvailable(EditPhotoActivity.this)){
					new LoadStickersTask(EditPhotoActivity.this).execute();
				}
				else{
					Toast.makeText(getApplicationContext(),"Network Problem", Toast.LENGTH_SHORT).show();
				}

				
			}
		});
	}
	
	

	@Override
	public void onResume() {
		// Runs at startup and after every return to the activity. It undoes the lock set during
		// saving and keeps stickers inside the view.
		super.onResume();
		// Turn off locked mode
		stickerView.setLocked(false);

		// Enable constrained mode (prevents stickers from being dragged outside)
		stickerView.setConstrained(true);
	}

	/**
	 * Changes both the preview in the text field and the typeface used by the next sticker added
	 * or edited.
	 */
	public void setFont(String nameFont){
		Typeface face=Typeface.createFromAsset(getAssets(), nameFont);
		textInput.setTypeface(face);
		currentTypeface = face;
	}

	/**
	 * Draws a font sample in its own typeface. A new Typeface is loaded from assets on each call.
	 */
	public void setSampleFont(TextView text, String nameFont){
		Typeface face=Typeface.createFromAsset(getAssets(), nameFont);
		text.setTypeface(face);
	
	}

	/**
	 * Blends the decoded resource over originalBitmap at alpha 70 of 255, about 27% opaque. Any
	 * earlier effect or overlay is dropped. A null pointer or running out of memory shows a toast
	 * and closes the activity.
	 */
	public void setOverlays(int id)
	{
		try{
			Bitmap overlay = BitmapFactory.decodeResource(getResources(), id);
			AppUtil.bitGetForEffects = setOverlay(originalBitmap, overlay, 70);
			mainImageView.setImageBitmap(AppUtil.bitGetForEffects);
		}catch(NullPointerException npe){
			
			Toast.makeText(this, getString(R.string.cannot_save_msg), Toast.LENGTH_SHORT).show();
			this.finish();
		} catch (OutOfMemoryError e) {
			Toast.makeText(this, getString(R.string.cannot_save_msg), Toast.LENGTH_SHORT).show();
			this.finish();
		} catch (Exception e) {

		}

	}

	/**
	 * The top image is scaled to exactly the bottom image's size, without filtering, and drawn
	 * over it with the given paint alpha (0-255). Running out of memory is passed on to the caller.
	 */
	public static Bitmap setOverlay(Bitmap bottomImage, Bitmap topImage, int alpha) {

		// Any exception other than out-of-memory is swallowed, and the method then returns null or
		// a partly drawn bitmap.
		Bitmap resultBitmap=null;
		Bitmap scaledTop = null;
		try{
			int width = bottomImage.getWidth();
			int height = bottomImage.getHeight();
			resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			// Scaling ignores the overlay's aspect ratio: a 500×500 overlay on a 1200×800 photo is
			// stretched to 1200×800.
			scaledTop=Bitmap.createScaledBitmap(topImage, width, height, false);
			// Create a canvas to combine the two images
			Canvas canvas = new Canvas(resultBitmap);
			canvas.drawBitmap(bottomImage, 0, 0, null);
			Paint paint = new Paint();
			paint.setAlpha(alpha);
			canvas.drawBitmap(scaledTop, 0, 0, paint);
		} catch (Exception e) {

		}

		return resultBitmap;
	}

	/**
	 * Saves to a folder named after the app, on external storage when its state contains "mounted"
	 * and in app-private files otherwise. Returns whether the file was written; if not, the
	 * activity stays open.
	 */
	final boolean saveImage(final Bitmap bitmap) {
		// A null bitmap returns false without touching storage.
		if(bitmap != null){
			try{
				File savedir;
				// MEDIA_MOUNTED is "mounted" and the read-only state is "mounted_ro", so the
				// contains test sends both to the external branch.
				if (Environment.getExternalStorageState().contains(
						 Environment.MEDIA_MOUNTED)) {
					savedir = new File(
							Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name));
				}

				else {
					savedir = new File(this.getFilesDir() + "/" + getString(R.string.app_name));
				}

				// If the folder cannot be created, the method falls through and returns false.
				boolean success = true;
				if (!savedir.exists()) {
					success = savedir.mkdirs();
				}

				if (success) {

					Calendar cal = Calendar.getInstance();
					// The file name is "Image_" followed by the current time in milliseconds, then
					// ".jpg".
					File file = new File( savedir.getAbsolutePath()+ java.io.File.separator + "Image_" + cal.getTimeInMillis()	+ ".jpg");

					file.createNewFile();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					// The image is compressed at quality 100 into memory first and then written in
					// a single call. The stream is closed even if the write throws.
					bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

					FileOutputStream fo = new FileOutputStream(file);
					try {
						fo.write(bytes.toByteArray());
					} finally {
						fo.close();
					}

					ContentValues values = new ContentValues();
					values.put(Images.Media.DATE_TAKEN, System.currentTimeMillis());
					values.put(Images.Media.MIME_TYPE, "image/jpeg");
					values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
					// Registering the file with MediaStore makes it visible to gallery apps
					// without a media scan. Android 10 and later refuse _data from apps that target
					// them; the file is saved all the same, and the share below still opens.
					try {
						this.getContentResolver().insert(Images.Media.EXTERNAL_CONTENT_URI, values);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					}
					// The MediaStore insert sits in its own try above, so a failed registration
					// does not stop the share screen from opening.
					try {
						// ShareActivity reads the saved path from AppUtil.savedImagePath, so the path
						// must be set before the activity starts.
						AppUtil.savedImagePath = file.getAbsolutePath();
						startActivity(new Intent(getApplicationContext(),ShareActivity.class));
						this.finish();
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Returns true once the file is written, even if starting ShareActivity threw.
					return true;
				}
			}catch (OutOfMemoryError e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}
	/**
	 * Shows the progress dialog, runs the chosen filter on originalBitmap on a worker thread, then
	 * displays the result on the UI thread. It reaches the activity through the reference passed
	 * in.
	 */
	private class ApplyEffectTask extends AsyncTask<Void, Void, Void> {
		private EditPhotoActivity activity;
		private int effectIndex;

		ApplyEffectTask(EditPhotoActivity activity, int effectIndex){
			this.activity = activity;
			this.effectIndex = effectIndex;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			activity.progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Each case fixes one filter and its arguments. The case number is the gallery
			// position plus one.
			switch (effectIndex) {
			case 1:
				activity.effectBitmap = activity.imageFilters.applyBlackFilter(activity.originalBitmap);
				break;
			case 2:
				activity.effectBitmap = activity.imageFilters.applyBoostEffect(activity.originalBitmap, 1, 1);
				break;
			case 3:
				activity.effectBitmap = activity.imageFilters.applyBoostEffect(activity.originalBitmap, 2, 1);
				break;
			case 4:
				activity.effectBitmap = activity.imageFilters.applyBoostEffect(activity.originalBitmap, 3, 3);
				break;
			case 5:
				activity.effectBitmap = activity.imageFilters.applyBrightnessEffect(activity.originalBitmap, 80);
				break;
			case 6:
				activity.effectBitmap = activity.imageFilters.applyColorFilterEffect(activity.originalBitmap, 255,0,0);
				break;
			case 7:
				activity.effectBitmap = activity.imageFilters.applyColorFilterEffect(activity.originalBitmap, 0,255,0);
				break;
			case 8:
				activity.effectBitmap = activity.imageFilters.applyColorFilterEffect(activity.originalBitmap, 0,0,255);
				break;
			case 9:
				activity.effectBitmap = activity.imageFilters.applyDecreaseColorDepthEffect(activity.originalBitmap, 64);
				break;
			case 10:
				activity.effectBitmap = activity.imageFilters.applyDecreaseColorDepthEffect(activity.originalBitmap, 32);
				break;
			case 11:
				activity.effectBitmap = activity.imageFilters.applyContrastEffect(activity.originalBitmap, 70);
				break;
			case 12:
				activity.effectBitmap = activity.imageFilters.applyEmbossEffect(activity.originalBitmap);
				break;
			case 13:
				activity.effectBitmap = activity.imageFilters.applyEngraveEffect(activity.originalBitmap);
				break;
			case 14:
				activity.effectBitmap = activity.imageFilters.applyFleaEffect(activity.originalBitmap);
				break;
			case 15:
				activity.effectBitmap = activity.imageFilters.applyGaussianBlurEffect(activity.originalBitmap);
				break;
			case 16:
				activity.effectBitmap = activity.imageFilters.applyGammaEffect(activity.originalBitmap, 1.8, 1.8, 1.8);
				break;
			case 17:
				activity.effectBitmap = activity.imageFilters.applyGreyscaleEffect(activity.originalBitmap);
				break;
			case 18:
				activity.effectBitmap = activity.imageFilters.applyHueFilter(activity.originalBitmap, 2);
				break;
			case 19:
				activity.effectBitmap = activity.imageFilters.applyInvertEffect(activity.originalBitmap);
				break;
			case 20:
				activity.effectBitmap = activity.imageFilters.applyMeanRemovalEffect(activity.originalBitmap);
				break;
			case 21:
				activity.effectBitmap = activity.imageFilters.applySaturationFilter(activity.originalBitmap, 1);
				break;
			case 22:
				activity.effectBitmap = activity.imageFilters.applySepiaToningEffect(activity.originalBitmap, 10, 1.5, 0.6, 0.12);
				break;
			case 23:
				activity.effectBitmap = activity.imageFilters.applySepiaToningEffect(activity.originalBitmap, 10, 0.88, 2.45, 1.43);
				break;
			case 24:
				activity.effectBitmap = activity.imageFilters.applySepiaToningEffect(activity.originalBitmap, 10, 1.2, 0.87, 2.1);
				break;
			case 25:
				activity.effectBitmap = activity.imageFilters.applySmoothEffect(activity.originalBitmap, 100);
				break;
			case 26:
				activity.effectBitmap = activity.imageFilters.applyShadingFilter(activity.originalBitmap, Color.CYAN);
				break;
			case 27:
				activity.effectBitmap = activity.imageFilters.applyShadingFilter(activity.originalBitmap, Color.YELLOW);
				break;
			case 28:
				activity.effectBitmap = activity.imageFilters.applyShadingFilter(activity.originalBitmap, Color.GREEN);
				break;
			case 29:
				activity.effectBitmap = activity.imageFilters.applyTintEffect(activity.originalBitmap, 100);
				break;
			
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);

			try{
				// The filtered bitmap becomes the shared one, so save and overlays see it. Reset
				// still returns to originalBitmap.
				AppUtil.bitGetForEffects = activity.effectBitmap;
				activity.mainImageView.setImageBitmap(AppUtil.bitGetForEffects);
			}catch(NullPointerException npe){
				Toast.makeText(activity, activity.getString(R.string.cannot_save_msg), Toast.LENGTH_SHORT).show();
				activity.finish();
			}catch (OutOfMemoryError oome) {
				Toast.makeText(activity, activity.getString(R.string.cannot_save_msg), Toast.LENGTH_SHORT).show();
				activity.finish();		
			}

			// The progress dialog is dismissed on every path, including after the error toast.
			if(activity.progressDialog.isShowing())
				activity.progressDialog.dismiss();
		}
	}
	
	
	/**
	 * Only refreshes the sticker cache. The UI is not updated when the task ends.
	 */
	private class LoadStickersTask extends AsyncTask<Void, Void, String>{
		private EditPhotoActivity activity;
		
		LoadStickersTask(EditPhotoActivity activity){
			this.activity = activity;
		}
		
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			return fetchStickers();
		}

		@Override
		protected void onPostExecute(String result) {
			
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
				}
			});
			
		}

		/**
		 * Runs on the worker thread. The list and the prefs entry change only when the reply
		 * parses and "success" is 1. Otherwise the cache keeps its previous contents.
		 */
		private String fetchStickers(){
			String response = activity.webRequest.makeWebServiceCall("http://app-backend.example/www/hrs/img/stickers/stic_emoticons.php", 1);

			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(response);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try{
				SharedPreferences.Editor edit = activity.prefs.edit();	
				// A reply that did not parse counts as success 0.
				int success = jsonObject != null ? jsonObject.getInt("success") : 0;
				if( success == 1){
					activity.stickerList = jsonObject.getJSONArray("img_list");
					edit.putString("Q_ARRAY_STICKERS", activity.stickerList.toString());
				}		

				// commit writes synchronously, which is acceptable here because this runs off the
				// UI thread.
				edit.commit();
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {

			}


			return null;
		}
	}

	/**
	 * Builds a new dialog on each call. When editing, the field is prefilled with the sticker's
	 * text. The color swatch and input start from the current textColor and typeface.
	 */
	public void showTextDialog(boolean isEditing){

		textDialog = new Dialog(this, R.style.DialogTheme);
		textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		textDialog.setContentView(R.layout.dlg_layout);
		textInput = textDialog.findViewById(R.id.txtinput);
		textInput.setTypeface(currentTypeface);
		textInput.setTextColor(textColor);

		if(isEditing)
		{
			textInput.setText(editingSticker.getText());
		}

		imgTextDone = textDialog.findViewById(R.id.img_done);
		linColor = textDialog.findViewById(R.id.lin_color);
		colorPreview = textDialog.findViewById(R.id.txt_color);
		colorPreview.setBackgroundColor(textColor);

		// txt_views is filled by font_id and then styled by font_name, so both arrays must be the
		// same length.
		for(int i=0;i<AppUtil.font_id.length;i++){
			txt_views[i] = textDialog.findViewById(AppUtil.font_id[i]);
		}

		for(int i=0;i<AppUtil.font_name.length;i++){
			setSampleFont(txt_views[i], AppUtil.font_name[i]);
		}

		for(TextView tv : txt_views){
			tv.setOnClickListener(m_clickListener);
		}

		imgTextDone.setOnClickListener(m_clickListener);
		linColor.setOnClickListener(m_clickListener);

		textDialog.show();
	}
	
	
	/**
	 * Builds a centered text sticker from the current color and typeface, sized to its text, adds
	 * it to the sticker view, and closes the dialog.
	 */
	public void addTextSticker(String text){
		TextSticker sticker = new TextSticker(this);
		sticker.setText(text);
		sticker.setTextColor(textColor);
		sticker.setTypeface(currentTypeface);
		sticker.setTextAlign(android.text.Layout.Alignment.ALIGN_CENTER);
		sticker.resizeText();
		stickerView.addSticker(sticker);
		textDialog.dismiss();
	}
}
