/*
 * Collects one photo for a trip, from the camera or the gallery, previews it and uploads it when
 * the user confirms. Tapping the image opens a chooser, and the camera or gallery result returns
 * through onActivityResult. onActivityResult resolves a file path and hands it to
 * setImageUriToImageView, which compresses large files and fills fileModel. OK uploads fileModel's
 * file to the trip's endpoint and, on a 200 reply, calls the host's AddImage.ok and dismisses;
 * Cancel calls AddImage.cancel. The trip, the camera paths and the chosen path survive recreation
 * through onSaveInstanceState and onCreate.
 */
package com.galvatro.odreporting.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.galvatro.odreporting.R;
import com.galvatro.odreporting.constants.Constants;
import com.galvatro.odreporting.models.AdhocTripModel;
import com.galvatro.odreporting.models.FileModel;
import com.galvatro.odreporting.network.UploadFileTask;
import com.galvatro.odreporting.utils.DialogUtils;
import com.galvatro.odreporting.utils.Utils;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public class AddImageDialog extends BaseDialogFragment implements View.OnClickListener {
    public static final String TAG = AddImageDialog.class.getName();
    private ImageView ivAddCard;
    private TextView tvCancel, tvOk;
    /**
     * Stays null until an image has been loaded into the preview; the OK button refuses to upload
     * while it is null.
     */
    FileModel fileModel;
    private CharSequence[] selectImageOptionsWithoutRemoveOption;
    /**
     * Holds the "file:"-prefixed path of the file created for the camera on Android N and above;
     * onActivityResult strips the scheme again.
     */
    private String mCurrentPhotoPath;
    /**
     * The file Uri given to the camera below Android N, or the Uri a gallery pick returns.
     */
    private Uri mImageCaptureUri;
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery pick.
     */
    public static final int CAMERA_REQ = 41;
    public static final int GALLERY_REQ = 42;
    private static final String KEY_TRIP = "trip", KEY_PHOTO_PATH = "photo_path",
            KEY_CAPTURE_URI = "capture_uri", KEY_IMAGE_PATH = "image_path";
    /**
     * Path of the image currently shown; it starts empty so setData can tell whether there is
     * anything to reload.
     */
    private String imagePath = "";
    private AddImage addImage;
    private View view;
    private AdhocTripModel tripModel;

    /**
     * Used by callers that open the dialog; the callback and the trip must be non-null, since
     * Cancel, OK and the upload call into them without checks.
     */
    public AddImageDialog(AddImage addImage, AdhocTripModel tripModel) {
        this.addImage = addImage;
        this.tripModel = tripModel;
    }

    /** The system recreates the dialog (rotation, process restore) through this constructor. */
    public AddImageDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated dialog (rotation, process restore, often while the camera is open) takes the
        // callback back from the host activity, and the trip, the photo's paths and the picked
        // image from the saved state, so the camera's result still finds its file.
        if (savedInstanceState != null) {
            addImage = (AddImage) getActivity();
            tripModel = savedInstanceState.getParcelable(KEY_TRIP);
            mCurrentPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
            mImageCaptureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
            imagePath = savedInstanceState.getString(KEY_IMAGE_PATH);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_TRIP, tripModel);
        outState.putString(KEY_PHOTO_PATH, mCurrentPhotoPath);
        outState.putParcelable(KEY_CAPTURE_URI, mImageCaptureUri);
        outState.putString(KEY_IMAGE_PATH, imagePath);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.add_image_dialog, container, false);
        return view;
    }

    @Override
    public void initUI(View view) {
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_ok);
        ivAddCard = view.findViewById(R.id.iv_add_card);
    }

    @Override
    public void initListener() {
        tvOk.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        ivAddCard.setOnClickListener(this);
    }

    @Override
    public void setData() {
        // After a recreation the image picked before it is loaded again.
        if (!imagePath.isEmpty()) {
            setImageUriToImageView(imagePath);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stretches the dialog window to full width and to its content's height; this is done in
        // onResume because the dialog's window exists by then.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The host is told before the dialog closes.
                addImage.cancel();
                dismiss();
                break;
            case R.id.tv_ok:
                if (fileModel != null) {
                    hitApi();
                } else {
                    Toast.makeText(getActivity(), "Please add a image", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_add_card:
                // Both checks must return true; otherwise this tap does nothing further here.
                if (Utils.checkCameraPermission(getActivity()) &&
                        Utils.checkStoragePermission(getActivity())) {
                    selectImageFromCameraOrGallery();
                }
                break;
        }
    }

    private void hitApi() {
        // Uploads the file at fileModel's path to the upload endpoint for this trip's id. Only a
        // reply whose responseCode is 200 reports success and closes the dialog; any other code
        // shows the server's description and leaves the dialog open, and an unparsable reply is
        // only printed.
        new UploadFileTask(getActivity(), Constants.getServiceUrl("v1/upload/thc/" + tripModel.getTripId()),
                fileModel.getFilePath(), null, "file", "image", new UploadFileTask.FileUploadListener() {
                    @Override
                    public void onComplete(String result) {
                        Log.d(TAG, "onComplete: ");
                        try {
                            JSONObject response = new JSONObject(result);
                            if (response.optInt("responseCode") == 200) {
                                addImage.ok();
                                dismiss();
                            } else {
                                DialogUtils.showAlert(getActivity(), response.optString("responseDescription"), null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).execute();
    }

    private void selectImageFromCameraOrGallery() {

            selectImageOptionsWithoutRemoveOption = new CharSequence[]{
                    getString(R.string.takePhoto),
                    getString(R.string.chooseFromGalary),
                    getString(R.string.cancelOnSelectingImage)};
        selectImage(selectImageOptionsWithoutRemoveOption);
    }

    private void selectImage(final CharSequence[] items) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add photo");
        builder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {

                // Entries are matched by their text, not their position, so these labels must be
                // the same string resources used in selectImageFromCameraOrGallery.
                if (items[item].equals(getString(R.string.takePhoto))) {
                    int currentapiVersion = Build.VERSION.SDK_INT;
                    if (currentapiVersion >= Build.VERSION_CODES.N) {
                        openCameraForN(CAMERA_REQ);
                    } else {
                        openCamera(CAMERA_REQ);
                    }
                } else if (items[item].equals(getString(R.string.chooseFromGalary))) {
                    // ACTION_PICK on the external images collection; the chosen Uri arrives in
                    // onActivityResult under GALLERY_REQ.
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryIntent.setType("image/*");
                    startActivityForResult(galleryIntent, GALLERY_REQ);
                } else if (items[item].equals(getString(R.string.remove))) {
                    // the remove option does nothing here
                } else if (items[item].equals(getString(R.string.cancelOnSelectingImage))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    private void openCamera(int requestCode) {
        Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

        // The current time in milliseconds keeps each capture's name distinct; a capture at
        // millisecond 1234 is named 1234_sc.jpg.
        String fileName = System.currentTimeMillis() + "_sc.jpg";
        // The file sits in the root of external storage and only its Uri is remembered;
        // onActivityResult resolves that Uri back to a path.
        mImageCaptureUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                fileName));

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        startActivityForResult(intent, requestCode);
    }

    private void openCameraForN(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photo = null;
        try {
            photo = this.createImageFile();
            // If the file cannot be created, the camera is not opened and the user gets no
            // message.
            if (photo == null) {
                return;
            }

        } catch (IOException e) {
            return;
        }
        if (photo != null) {
            try {

                // The authority must match the FileProvider declared for the app.
                // mCurrentPhotoPath names this file, the one handed to the camera.
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(getActivity(),
                                "com.galvatro.odreporting.provider",
                                photo));
                // If getUriForFile throws because the file lies outside the provider's configured
                // paths, the exception is printed and the camera never starts.
                this.startActivityForResult(intent, requestCode);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates an empty file in DCIM/Camera on public external storage, named from the current time
     * plus "_sc", with random digits added by createTempFile, and ".jpg". Its path is recorded in
     * mCurrentPhotoPath with a "file:" prefix before the file is returned.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = "" + System.currentTimeMillis();
        File image = File.createTempFile(
                timeStamp + "_sc",  /* prefix */
                ".jpg",         /* suffix */
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")     /* directory */
        );

        mCurrentPhotoPath = "file:" + image.getAbsolutePath();
        return image;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera or picker, are ignored and
        // leave the previous image in place.
        if (requestCode == CAMERA_REQ && resultCode == Activity.RESULT_OK) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                // Uri.parse(...).getPath() drops the scheme, so
                // "file:/sdcard/DCIM/Camera/1234_sc99.jpg" becomes
                // "/sdcard/DCIM/Camera/1234_sc99.jpg".
                imagePath = Uri.parse(mCurrentPhotoPath).getPath();
                setImageUriToImageView(imagePath);
            } else {
                // Below N the capture Uri is a file Uri, resolved to a path through
                // Utils.getImagePath and trimmed.
                imagePath = Utils.getImagePath(mImageCaptureUri, getActivity());
                imagePath = imagePath.trim();
                setImageUriToImageView(imagePath);
                System.out.println("Sonu Camera Image URI : " + mImageCaptureUri);
            }
        } else if (requestCode == GALLERY_REQ && resultCode == Activity.RESULT_OK) {
            // The picked image's Uri replaces mImageCaptureUri and is resolved to a path the same
            // way as in the older camera branch.
            mImageCaptureUri = data.getData();

            imagePath = Utils.getImagePath(mImageCaptureUri, getActivity());
            imagePath = imagePath.trim();
            setImageUriToImageView(imagePath);
            System.out.println("Gallery Image URI : " + mImageCaptureUri);
        }
    }

    /**
     * Builds fileModel from the image at path and shows it in the preview. Files under 100 KiB are
     * used as they are; larger ones are compressed, and imagePath switches to the compressed copy,
     * which fileModel then points at and the upload sends. Any failure is printed and leaves
     * fileModel as it was.
     */
    public void setImageUriToImageView(String path) {
        try {
            File imageFile = new File(path);
            Uri.fromFile(imageFile);
            String name;

            // Integer division in KiB: a 102,399-byte file gives 99 and is kept, while 102,400
            // bytes gives 100 and is compressed.
            if ((imageFile.length() / 1024) < 100) {
                name = imageFile.getName();
            } else {
                File file = Compressor.getDefault(getActivity()).compressToFile(imageFile);
                imagePath = file.getPath();
                name = file.getName();
            }
            // Callers set imagePath to path first, so in the small-file branch fileModel records
            // that same path.
            fileModel = new FileModel();
            fileModel.setFileName(name);
            fileModel.setFilePath(imagePath);
            fileModel.setFile(new File(imagePath));
            fileModel.setFileType("image");
            // The preview is decoded from the original file, not from the compressed copy.
            Bitmap myBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            ivAddCard.setImageBitmap(myBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback to the host: ok after a successful upload, cancel when the user presses Cancel.
     * After recreation the host activity itself is cast to this type, so it must implement it.
     */
    public interface AddImage {

        void ok();

        void cancel();
    }
}
