/*
 * Lets an agent attach a QR reference to a merchant, upload the shop, merchant and KYC photos, and
 * then submit or update the registration with the server. onCreate reads the merchant's current
 * values from the intent extras and wires up the tap targets. A scan comes back through
 * onActivityResult, which pulls out the pa= field and has checkQRcode verify it before txt_scan
 * shows it. A photo pick runs through photoDialog, the permission checks and onActivityResult,
 * which resizes the bitmap and calls uploadImage; the returned server path goes into ShopPhoto,
 * MerchantsPhoto or KycPhoto according to img_click. registration then posts the QR id, agent id,
 * mode, photo paths and chosen KYC type id, and on success opens MerchantProfile.
 */
package com.obrorex.mahapaypartner;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blikoon.qrcodescanner.QrCodeActivity;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.obrorex.mahapaypartner.Adapters.AdapterKYC;
import com.obrorex.mahapaypartner.Api.APIInterfaceData;
import com.obrorex.mahapaypartner.Api.ApiClient;
import com.obrorex.mahapaypartner.Api.ApiInterface;
import com.obrorex.mahapaypartner.Data.DataCheckQR;
import com.obrorex.mahapaypartner.Data.DataKYC;
import com.obrorex.mahapaypartner.Data.DataRegistration;
import com.obrorex.mahapaypartner.Helper.SharedHelper;
import com.obrorex.mahapaypartner.model.ModelKYC;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantDetails extends AppCompatActivity {
    ImageView img_scan;
    /**
     * Request code for the QR scanner activity. onActivityResult matches it to take the scan path,
     * apart from code 1 for a camera shot and code 2 for a gallery pick.
     */
    private static final int REQUEST_CODE_QR_SCAN = 101;
    MaterialToolbar toolbar;
    TextView txt_scan,btn_submit;
    /**
     * Holds the last scanned payee id, and later the label text read by the submit button.
     * registration strips the "Ref ID : " prefix from it before sending.
     */
    String qr_code="";
    Dialog alertLoading;
    Call<DataCheckQR> callcheckQR;
    /**
     * Delay in milliseconds between a successful submit and the switch to MerchantProfile, so the
     * success snackbar is shown before the screen closes.
     */
    private static int SPLASH_SCREEN_TIME_OUT=2000;
    /**
     * Values passed in through intent extras. ShopPhoto, MerchantsPhoto and KycPhoto hold
     * server-side paths that are appended to ApiClient.MEDIA_URL for display, and each successful
     * upload overwrites one of them. page chooses between the edit flow and the new-registration
     * flow.
     */
    String agentId, merchant_id,merchant_name,merchant_qr,page,ShopPhoto,MerchantsPhoto,KycPhoto,KycId,KycName;
    LinearLayout lay_main;
    /**
     * KYC types fetched by getKYC and listed by kycDialog. getKYC only appends to this list, so it
     * grows with each successful fetch.
     */
    List<ModelKYC> modelKYCs = new ArrayList<>();
    Call<DataKYC> callKYC;
    /**
     * The plain views are tap targets that also preview a freshly picked photo. The views ending
     * in 1 show the uploaded copy loaded from the server.
     */
    ImageView img_kyc_photo,img_merchant_photo,img_shop_photo,img_kyc_photo1,img_merchant_photo1,img_shop_photo1;
    LinearLayout lay_kyc;
    TextView txt_kyc,txt_merchant,txt_shop,txt_kyc_photo;
    /**
     * URI string of a cropped image, set only by the crop result branch of onActivityResult.
     */
    String selectedImage="";
    /**
     * Request code for the three-permission request made before opening the camera or gallery, and
     * again when the rationale dialog re-asks. The 102 branch of onRequestPermissionsResult
     * resumes the pending pick.
     */
    private static final int PERMISSION_REQUEST_CODE = 102;
    String image_uri="";
    /**
     * Either "cam" or "gal", set by photoDialog, so that a permission grant arriving later under
     * PERMISSION_REQUEST_CODE can resume the chosen source.
     */
    String choose;
    /**
     * Which photo slot is being filled: "1" is shop, "2" is merchant, "3" is KYC. The slot's click
     * listener sets it before photoDialog opens. It is read when the picked image returns and
     * again when the upload response arrives, so the value at response time decides where the
     * server path is stored.
     */
    String img_click="1";
    /**
     * The resized bitmap that uploadImage sends. Each camera or gallery result replaces it before
     * its upload starts.
     */
    Bitmap image_bitmap;
    Call<DataRegistration> callRegistration;
    /**
     * The KYC type sent with registration. It is preset from the KycId extra, defaulted to the
     * first fetched type by getKYC, or set by a pick in kycDialog.
     */
    String kyc_id,kyc_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchant_details);

        toolbar = findViewById(R.id.topAppBar);

        // Asks up front when any of storage read, storage write or camera is missing.
        // getPermissions only shows an explanation dialog; the system request starts from that
        // dialog's OK button.
        if (ContextCompat.checkSelfPermission(MerchantDetails.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(MerchantDetails.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(MerchantDetails.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            getPermissions();
        }

        img_scan=findViewById(R.id.img_scan);
        txt_scan=findViewById(R.id.txt_scan);
        btn_submit=findViewById(R.id.btn_submit);
        lay_main=findViewById(R.id.lay_main);
        img_kyc_photo=findViewById(R.id.img_kyc_photo);
        img_merchant_photo=findViewById(R.id.img_merchant_photo);
        img_shop_photo=findViewById(R.id.img_shop_photo);
        img_kyc_photo1=findViewById(R.id.img_kyc_photo1);
        img_merchant_photo1=findViewById(R.id.img_merchant_photo1);
        img_shop_photo1=findViewById(R.id.img_shop_photo1);
        txt_kyc=findViewById(R.id.txt_kyc);
        txt_merchant=findViewById(R.id.txt_merchant);
        txt_shop=findViewById(R.id.txt_shop);
        txt_kyc_photo=findViewById(R.id.txt_kyc_photo);
        lay_kyc=findViewById(R.id.lay_kyc);

        alertLoading = new Dialog(MerchantDetails.this);
        alertLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (alertLoading.getWindow() != null) {
            alertLoading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        alertLoading.setContentView(R.layout.alertloading);
        alertLoading.setCancelable(false);
        alertLoading.setCanceledOnTouchOutside(false);


        alertLoading = new Dialog(MerchantDetails.this);
        alertLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Without extras every merchant value stays null. With extras each value is copied, and
        // labels and server images are filled only for non-empty values, so an empty photo path
        // hides its server image view.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            merchant_id = null;
            merchant_name = null;
            merchant_qr = null;
            page = null;
            ShopPhoto = null;
            MerchantsPhoto = null;
            KycPhoto = null;
            KycId = null;
            KycName = null;
        } else {
            merchant_id = extras.getString("merchant_id");
            merchant_name = extras.getString("merchant_name");
            merchant_qr = extras.getString("merchant_qr");
            page = extras.getString("page");
            ShopPhoto = extras.getString("ShopPhoto");
            MerchantsPhoto = extras.getString("MerchantsPhoto");
            KycPhoto = extras.getString("KycPhoto");
            KycId = extras.getString("KycId");
            KycName = extras.getString("KycName");

            if (!merchant_qr.isEmpty()) {
                // The label gets the same "Ref ID : " prefix that checkQRcode adds, so the submit
                // button and registration treat a preloaded id exactly like a scanned one.
                txt_scan.setText("Ref ID : "+merchant_qr);
            }
            if (!KycName.isEmpty()) {
                txt_kyc.setText(KycName);
            }
            if (!MerchantsPhoto.isEmpty()) {
                img_merchant_photo1.setVisibility(View.VISIBLE);
                // Server images load from ApiClient.MEDIA_URL followed by the stored path;
                // uploadImage uses the same rule after a new upload.
                Picasso.with(MerchantDetails.this).load(ApiClient.MEDIA_URL+MerchantsPhoto).into(img_merchant_photo1);
            }else{
                img_merchant_photo1.setVisibility(View.GONE);
            }
            if (!ShopPhoto.isEmpty()) {
                img_shop_photo1.setVisibility(View.VISIBLE);
                Picasso.with(MerchantDetails.this).load(ApiClient.MEDIA_URL+ShopPhoto).into(img_shop_photo1);
            }else{
                img_shop_photo1.setVisibility(View.GONE);
            }
            if (!KycPhoto.isEmpty()) {
                img_kyc_photo1.setVisibility(View.VISIBLE);
                Picasso.with(MerchantDetails.this).load(ApiClient.MEDIA_URL+KycPhoto).into(img_kyc_photo1);
            }else{
                img_kyc_photo1.setVisibility(View.GONE);
            }
            if (!KycId.isEmpty()) {
                // A preset KYC id becomes the value sent on submit unless the user picks another
                // type in kycDialog.
                kyc_id=KycId;
            }

        }

        // Edit mode relabels the button and skips the initial KYC fetch, so the list loads the
        // first time the KYC row is tapped. Any other page value fetches the types at once, so
        // that getKYC can preselect a default.
        if(page.equals("edit")){
            btn_submit.setText("UPDATE");
        }else{
            btn_submit.setText("SUBMIT");
            getKYC();
        }

        // While the list is still empty, a tap fetches it, and getKYC then either preselects a
        // type or opens the picker. Once the list holds entries, taps open the picker straight
        // away.
        lay_kyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (!modelKYCs.isEmpty()) {
                        kycDialog();
                    } else {
                        getKYC();
                    }
                } catch (Exception ignored) {
                }
            }
        });

        setSupportActionBar(toolbar);
        // The title comes from the merchant_name extra and is null when the screen was started
        // without extras.
        toolbar.setTitle(merchant_name);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each photo slot records its code in img_click before the source dialog opens. The code
        // must be set first because the image result and the upload callback both read it.
        img_shop_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    img_click="1";
                    photoDialog();
                } catch (Exception ignored) {
                }
            }
        });

        img_merchant_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    img_click="2";
                    photoDialog();
                } catch (Exception ignored) {
                }
            }
        });

        img_kyc_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    img_click="3";
                    photoDialog();
                } catch (Exception ignored) {
                }
            }
        });

        // The check compares against DENIED, so any other camera status lets the scanner open
        // under REQUEST_CODE_QR_SCAN. Otherwise the explanation dialog is shown instead.
        img_scan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ContextCompat.checkSelfPermission(MerchantDetails.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED) {
                        Intent i = new Intent(MerchantDetails.this, QrCodeActivity.class);
                        startActivityForResult(i, REQUEST_CODE_QR_SCAN);
                    } else {
                        getPermissions();
                    }
                } catch (Exception e) {
                }
            }
        });


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The label text is what gets checked and sent. An empty label blocks
                    // submission with a red snackbar, while any set label, scanned or preloaded,
                    // goes on to registration.
                    qr_code = txt_scan.getText().toString();
                    if (qr_code.isEmpty()) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Please scan qr code.", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantDetails.this, R.color.white));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else {
                        registration();
                    }
                } catch (Exception e) {
                }
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Successful results are routed by request code: 101 for a QR scan, the cropper's own
        // code, 1 for a camera photo and 2 for a gallery pick. Any result that is not OK is
        // treated as a possible scanner error that may still carry decoded text.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_QR_SCAN) {
                if (data == null)
                    return;
                //Getting the passed result
                String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");
                // Fields are split on "&", and anything up to a "?" is dropped from each field.
                // For "pay?pa=M123&pn=Shop" the tokens become "pa=M123" and "pn=Shop"; the second
                // keeps its text whole because indexOf gives -1 and substring(0) takes everything.
                // If several pa= fields appear, the last one wins.
                StringTokenizer tk = new StringTokenizer(result, "&");
                // The payee id is the pa= field, wherever it stands among the fields.
                String pa = "";
                while (tk.hasMoreTokens()) {
                    String field = tk.nextToken();
                    field = field.substring(field.indexOf('?') + 1);
                    if (field.startsWith("pa=")) {
                        pa = field;
                    }
                }
                // replace removes every "pa=" in the field, not only the leading one. With no pa=
                // field at all, qr_code is empty and is still passed to checkQRcode.
                qr_code = pa.replace("pa=", "");
                checkQRcode(qr_code);
            }

            // A crop result only previews the cropped image in the merchant slot and stores its
            // URI in selectedImage. Nothing is uploaded from this branch.
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();
                    if (resultUri != null) {
                        selectedImage=resultUri.toString();
                        Glide.with(MerchantDetails.this)
                                .load(selectedImage)
                                .into(img_merchant_photo);
                    }
                }
            }
            if (requestCode == 1) {
                // The camera intent is started without an output file, so the photo comes back as
                // a small bitmap in the "data" extra.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                // A JPEG copy at quality 90 is written to the external storage root, named after
                // the current time in milliseconds. A write failure is only logged, and the resize
                // and upload below still go ahead.
                File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                try {
                    destination.createNewFile();
                    try (FileOutputStream fo = new FileOutputStream(destination)) {
                        fo.write(bytes.toByteArray());
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The bitmap is scaled so its longer side is 800 px, then shown in the slot chosen
                // by img_click and uploaded. With an img_click outside "1" to "3", nothing is
                // shown or sent.
                image_bitmap = getResizedBitmap(photo,800);
                if(img_click.equals("1")){
                    img_shop_photo.setImageBitmap(image_bitmap);
                    uploadImage();
                }else if(img_click.equals("2")){
                    img_merchant_photo.setImageBitmap(image_bitmap);
                    uploadImage();
                }else if(img_click.equals("3")){
                    img_kyc_photo.setImageBitmap(image_bitmap);
                    uploadImage();
                }
            } else if (requestCode == 2) {
                try {
                    // The picked image is decoded at full size through the content resolver and
                    // then scaled to a longest side of 800 px. Any exception while decoding,
                    // scaling or starting the upload ends this branch silently in the empty catch.
                    Uri selectedImage = data.getData();
                    InputStream imageStream = getContentResolver().openInputStream(selectedImage);
                    image_bitmap = BitmapFactory.decodeStream(imageStream);
                    imageStream.close();
                    image_bitmap = getResizedBitmap(image_bitmap,800);
                    if(img_click.equals("1")){
                        img_shop_photo.setImageBitmap(image_bitmap);
                        uploadImage();
                    }else if(img_click.equals("2")){
                        img_merchant_photo.setImageBitmap(image_bitmap);
                        uploadImage();
                    }else if(img_click.equals("3")){
                        img_kyc_photo.setImageBitmap(image_bitmap);
                        uploadImage();
                    }
                    // The Base64 PNG string is built after uploadImage has started, from the same
                    // resized bitmap.
                    image_uri = BitMapToString(image_bitmap);
                } catch (Exception e) {
                }
            }
        } else {
            // A result that is not OK can still carry a scanner error string. "Decode image
            // failed" means the picked image held no readable code, and a red snackbar asks for a
            // QR image. Any other text is parsed for pa= exactly like a normal scan.
            Log.d("LOGTAG", "COULD NOT GET A GOOD RESULT.");
            if (data == null)
                return;
            String result = data.getStringExtra("com.blikoon.qrcodescanner.error_decoding_image");
            Log.e("result::  ", String.valueOf(result));
            if (result != null) {
                Log.e("resultzzzz::  ",result);
                if(result.contains("Decode image failed")) {
                    Snackbar snackbar = Snackbar.make(lay_main, "Please Select QR code image.", Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(ContextCompat.getColor(MerchantDetails.this, R.color.white));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundResource(R.color.red);
                    snackbar.show();
                }else {
                    // This parsing duplicates the successful-scan path, so both copies must change
                    // together if the field rule changes.
                    StringTokenizer tk = new StringTokenizer(result, "&");
                    // The payee id is the pa= field, wherever it stands among the fields.
                    String pa = "";
                    while (tk.hasMoreTokens()) {
                        String field = tk.nextToken();
                        field = field.substring(field.indexOf('?') + 1);
                        if (field.startsWith("pa=")) {
                            pa = field;
                        }
                    }
                    qr_code = pa.replace("pa=", "");
                    checkQRcode(qr_code);
                }
            }
        }
    }

    /**
     * Saves the bitmap into the shared image collection through MediaStore.insertImage under the
     * title "Title", and returns the URI string it gives back, parsed as a Uri.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the file path stored in the DATA column of the first row the content resolver returns
     * for the URI.
     */
    public String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    /**
     * Scales the image so its longer side equals maxSize and the aspect ratio is kept; small
     * images are enlarged too. For 1600x1200 the ratio is 1.33, so width becomes 800 and height
     * 800/1.33 = 600. For 600x1200 the ratio is 0.5, so height becomes 800 and width 400. A square
     * image takes the else branch and becomes 800x800.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            // The int cast truncates. A 1000x333 image has ratio 3.003, so its height comes out as
            // 266 rather than 267.
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Encodes the bitmap as PNG, where the quality argument has no effect, and returns the bytes
     * as Base64. The DEFAULT flag wraps the output into lines.
     */
    public String BitMapToString(Bitmap userImage1) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        userImage1.compress(Bitmap.CompressFormat.PNG,100, baos);
        byte[] b = baos.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * uploadImage sends this JPEG at quality 30, so the uploaded file is more heavily compressed
     * than the quality-90 copy saved after a camera shot.
     */
    public byte[] getFileDataFromDrawable(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Shows a non-cancelable explanation dialog. OK asks for storage read, storage write, camera
     * and vibrate under request code 1, and onRequestPermissionsResult reads that answer by
     * position. Cancel just closes the dialog without asking.
     */
    public void getPermissions() {
        final Dialog dialog_msg = new Dialog(MerchantDetails.this);
        dialog_msg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_msg.setContentView(R.layout.alertbox);
        dialog_msg.setCancelable(false);
        dialog_msg.setCanceledOnTouchOutside(false);
        dialog_msg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_msg.show();


        TextView okTextView = dialog_msg.findViewById(R.id.idtv_id);
        TextView cancelTextView = dialog_msg.findViewById(R.id.cancelidtv);
        LinearLayout cancel=dialog_msg.findViewById(R.id.cancel_id);
        LinearLayout ok=dialog_msg.findViewById(R.id.ok_id);
        cancelTextView.setText("Cancel");
        okTextView.setText("Ok");
        TextView txt1=dialog_msg.findViewById(R.id.tv1);
        TextView txt2=dialog_msg.findViewById(R.id.tv2);
        txt1.setText("Allow Permission");
        txt2.setText("Your camera is used for scan QR code. ");

        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog_msg.dismiss();
                ActivityCompat.requestPermissions(MerchantDetails.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.VIBRATE}, 1);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog_msg.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 comes from getPermissions. Code 102 comes from requestPermission and from
        // the rationale dialog. In both branches, results are read by index.
        switch (requestCode) {
            case 1:
                // The toast depends only on grantResults[0], which for this request is the storage
                // read result.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission denied to open camera", Toast.LENGTH_SHORT).show();

                }
                // A request broken off gives no results.
                if (grantResults.length == 0) {
                    break;
                }
                // Positions follow the array in getPermissions: 0 is storage read, 1 is storage
                // write, 2 is camera. The vibrate result at index 3 is not checked.
                boolean readGranted = false, writeGranted = false, cameraGranted = false;
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    readGranted = true;
                }
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    writeGranted = true;
                }
                if (grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    cameraGranted = true;
                }
                if (!readGranted || !writeGranted || !cameraGranted) {

                    // If the system would still show a rationale for any of the three permissions,
                    // the dialog offers to ask again. If it would not, as after the user chose not
                    // to be asked again, the dialog offers the app settings page.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            permissionAlert("1");
                        } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            permissionAlert("1");
                        } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                            permissionAlert("1");
                        } else {
                            permissionAlert("2");
                        }
                    }
                }
                break;
            case PERMISSION_REQUEST_CODE:

                switch (requestCode) {
                    case PERMISSION_REQUEST_CODE:
                        // An empty result array, as from a request that was broken off, does
                        // nothing here.
                        if (grantResults.length > 0) {
                            // The three results are combined with AND, so the outcome does not
                            // depend on which index holds which permission. Only a full grant
                            // resumes the source saved in choose: the camera for "cam" and the
                            // gallery for anything else.
                            boolean cameraAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                            boolean readExternalAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                            boolean writeExternalAccepted = grantResults[2] == PackageManager.PERMISSION_GRANTED;

                            if (cameraAccepted && readExternalAccepted && writeExternalAccepted) {
                                if(choose.equals("cam")){
                                    getImage();
                                }else{
                                    getImage1();
                                }
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    permissionAlert("1");
                                } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    permissionAlert("1");
                                } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                                    permissionAlert("1");
                                } else {
                                    permissionAlert("2");
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * With type "1", OK repeats the three-permission request under PERMISSION_REQUEST_CODE, so its
     * answer returns to the 102 branch. With any other type, OK opens this app's details page in
     * system settings. CANCEL only closes the dialog, and any exception while building it is
     * swallowed.
     */
    private void permissionAlert(final String type) {
        try {
            final Dialog alertDialog = new Dialog(MerchantDetails.this);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            alertDialog.setContentView(R.layout.alertdialog);
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            TextView title = alertDialog.findViewById(R.id.tvTitle);
            TextView message = alertDialog.findViewById(R.id.tvMessage);
            title.setText(getString(R.string.permisiondenied1));
            message.setText(getString(R.string.permisiondenied2));

            TextView yesButton = alertDialog.findViewById(R.id.btnYes);
            yesButton.setText("OK");
            TextView noButton = alertDialog.findViewById(R.id.btnNo);
            noButton.setText("CANCEL");
            yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        alertDialog.dismiss();
                        if (type.equalsIgnoreCase("1")) {
                            ActivityCompat.requestPermissions(MerchantDetails.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The "package" scheme with this app's package name points the
                            // settings screen at this app.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
            noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        alertDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            });
            alertDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the agent id saved through SharedHelper and posts the merchant fields as one map.
     * McMode carries the raw page value. The photo fields carry whichever server paths are
     * current, from the extras or from the latest uploads.
     */
    private void registration() {
        agentId = SharedHelper.getKey(MerchantDetails.this, "agentId");
        // qr_code arrives as the label text, so the "Ref ID : " prefix added by checkQRcode or
        // onCreate is removed to leave the bare id.
        if(qr_code.contains("Ref ID : ")){
            qr_code=qr_code.replace("Ref ID : ","");
        }
        Map<String, String> postParam = new HashMap<>();
        postParam.put("McId", merchant_id);
        postParam.put("McQrRefID", qr_code);
        postParam.put("McAgentID", agentId);
        postParam.put("McMode", page);
        postParam.put("ShopPhoto", ShopPhoto);
        postParam.put("MerchantsPhoto", MerchantsPhoto);
        postParam.put("KycPhoto", KycPhoto);
        postParam.put("KycId", kyc_id);

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        callRegistration = apiService.createQRRegistration(postParam);
        callRegistration.enqueue(new Callback<DataRegistration>() {
            @Override
            public void onResponse(Call<DataRegistration> call, Response<DataRegistration> response) {
                DataRegistration resource = response.body();
                // A null body, as returned for an error status, counts as failure.
                if (resource != null ? resource.IsSuccess : false) {

                    if(page.equals("edit")) {
                        Snackbar snackbar = Snackbar.make(lay_main, "QR Code Updated Successfully.", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantDetails.this, R.color.white));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundResource(R.color.greens);
                        snackbar.show();
                    }else{
                        Snackbar snackbar = Snackbar.make(lay_main, "Registration Completed..", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantDetails.this, R.color.white));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundResource(R.color.greens);
                        snackbar.show();
                    }
                    // After SPLASH_SCREEN_TIME_OUT (2000 ms), MerchantProfile opens for the same
                    // merchant id and this screen finishes, so back does not return here.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Intent intent=new Intent(MerchantDetails.this,MerchantProfile.class);
                            intent.putExtra("mcId",merchant_id);
                            startActivity(intent);
                            finish();
                        }
                    },SPLASH_SCREEN_TIME_OUT);

                } else {
                    // Failure shows the server's Message when a body came back, and a generic text
                    // otherwise.
                    Snackbar snackbar = Snackbar.make(lay_main, resource != null ? resource.Message : "Something went wrong, Please try again.", Snackbar.LENGTH_LONG);
                    snackbar.setTextColor(ContextCompat.getColor(MerchantDetails.this, R.color.white));
                    View snackbarView = snackbar.getView();
                    snackbarView.setBackgroundResource(R.color.snack_bar);
                    snackbar.show();
                }
            }

            @Override
            public void onFailure(Call<DataRegistration> call, Throwable t) {
                Snackbar snackbar = Snackbar.make(lay_main, "Something went wrong, Please try again.", Snackbar.LENGTH_LONG);
                snackbar.setTextColor(ContextCompat.getColor(MerchantDetails.this, R.color.white));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundResource(R.color.snack_bar);
                snackbar.show();
            }
        });
    }

    /**
     * Verifies an id with the server while the loading dialog is up. The parameter shadows the
     * field, and the label is set from the parameter. Only a success sets the label with the "Ref
     * ID : " prefix; after a rejection the label keeps its previous text.
     */
    private void checkQRcode(String qr_code) {
        if (alertLoading != null) {
            alertLoading.show();
        }

        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        callcheckQR = apiService.checkQRcode(qr_code);
        callcheckQR.enqueue(new Callback<DataCheckQR>() {
            @Override
            public void onResponse(Call<DataCheckQR> call, Response<DataCheckQR> response) {
                DataCheckQR resource = response.body();
                boolean isSuccess = false;
                if (resource != null) {
                    isSuccess = resource.IsSuccess;
                }
                // The dialog is closed before any outcome is shown, in both the response path and
                // the failure path.
                if (alertLoading != null) {
                    if (alertLoading.isShowing()) {
                        alertLoading.dismiss();
                    }
                }
                if (isSuccess) {
                    txt_scan.setText("Ref ID : "+qr_code);
                } else {
                    // A null body or the message "Failed" gets the generic text. Any other server
                    // message is shown as given.
                    if (resource == null || resource.Message.equals("Failed")) {
                        Snackbar snackbar = Snackbar.make(lay_main, "Something went wrong, Please try again.", Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantDetails.this, R.color.white));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundResource(R.color.red);
                        snackbar.show();
                    } else {
                        Snackbar snackbar = Snackbar.make(lay_main, resource.Message, Snackbar.LENGTH_LONG);
                        snackbar.setTextColor(ContextCompat.getColor(MerchantDetails.this, R.color.white));
                        View snackbarView = snackbar.getView();
                        snackbarView.setBackgroundResource(R.color.red);
                        snackbar.show();
                    }
                }

            }

            @Override
            public void onFailure(Call<DataCheckQR> call, Throwable t) {
                if (alertLoading != null && alertLoading.isShowing()) {
                    alertLoading.dismiss();
                }
                Snackbar snackbar = Snackbar.make(lay_main, "Something went wrong, Please try again.", Snackbar.LENGTH_LONG);
                snackbar.setTextColor(ContextCompat.getColor(MerchantDetails.this, R.color.white));
                View snackbarView = snackbar.getView();
                snackbarView.setBackgroundResource(R.color.red);
                snackbar.show();
            }
        });
    }

    /**
     * Fetches the KYC types and appends each one to modelKYCs as a ModelKYC. If the list is
     * non-empty and no KYC name came with the extras, the first type becomes the default and is
     * shown. Otherwise the picker opens, showing its empty state when the list is empty. A failed
     * call or an unsuccessful reply changes nothing, so the next tap on the KYC row tries again.
     */
    private void getKYC() {
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
        callKYC = apiService.createKYC();
        callKYC.enqueue(new Callback<DataKYC>() {
            @Override
            public void onResponse(Call<DataKYC> call, Response<DataKYC> response) {
                DataKYC resource = response.body();
                if (resource != null ? resource.IsSuccess : false) {
                    for (DataKYC.ResponseResult kyc : resource.ResponseResult) {
                        ModelKYC model = new ModelKYC();
                        model.setKycId(kyc.KycId);
                        model.setKycName(kyc.KycName);
                        modelKYCs.add(model);
                    }
                    if(!modelKYCs.isEmpty() && KycName.isEmpty()){
                        kyc_id = modelKYCs.get(0).getKycId();
                        kyc_name = modelKYCs.get(0).getKycName();
                        txt_kyc.setText(kyc_name);
                    }else {
                        kycDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<DataKYC> call, Throwable t) {
            }
        });
    }

    private void kycDialog() {
        try {
            final Dialog alertDialog = new Dialog(MerchantDetails.this);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            alertDialog.setContentView(R.layout.content_mcc);
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            final EditText etSearchState = alertDialog.findViewById(R.id.etSearchState);
            etSearchState.setHint(R.string.searchkyc);
            final LinearLayout layoutError = alertDialog.findViewById(R.id.layError);
            final ImageView ivErrorImage = alertDialog.findViewById(R.id.ivErrorImage);
            final TextView tvErrorTitle = alertDialog.findViewById(R.id.tvErrorTitle);
            final TextView tvErrorBody = alertDialog.findViewById(R.id.tvErrorBody);
            final RecyclerView recyclerView = alertDialog.findViewById(R.id.rvState);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(MerchantDetails.this, RecyclerView.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);

            if (modelKYCs.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                layoutError.setVisibility(View.VISIBLE);
                ivErrorImage.setImageResource(R.drawable.empty);
                tvErrorTitle.setText(R.string.nolist);
                tvErrorBody.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                layoutError.setVisibility(View.GONE);
                ivErrorImage.setImageResource(R.drawable.empty);
                tvErrorTitle.setText(R.string.nolist);
                tvErrorBody.setVisibility(View.GONE);

                // The click listener writes kyc_id and kyc_name, which registration reads when the
                // button is pressed, then updates the label and closes the picker.
                final AdapterKYC adapter = new AdapterKYC(MerchantDetails.this, recyclerView, layoutError, ivErrorImage, tvErrorBody, tvErrorTitle, modelKYCs, new AdapterKYC.KYCClickListener() {
                    @Override
                    public void onClick(String kycId, String kycName) {
                        try {
                            kyc_id = kycId;
                            kyc_name = kycName;
                            txt_kyc.setText(kyc_name);
                            alertDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                });
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // Each change to the search text is passed to the adapter's filter, so the list
                // narrows as the user types.
                etSearchState.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        try {
                            String test = String.valueOf(s);
                            adapter.getFilter().filter(test);
                        } catch (Exception ignored) {
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });
            }


            // The search key only hides the keyboard, because filtering has already happened on
            // each text change.
            etSearchState.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etSearchState.getWindowToken(), 0);
                        handled = true;
                    }
                    return handled;
                }
            });

            alertDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Offers camera or gallery. Each choice records choose and closes the dialog. If all three
     * permissions are granted, the source starts at once; otherwise the app asks for them under
     * PERMISSION_REQUEST_CODE, and a grant resumes the same source.
     */
    private void photoDialog() {
        try {
            final Dialog alertDialog = new Dialog(MerchantDetails.this);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (alertDialog.getWindow() != null) {
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            alertDialog.setContentView(R.layout.content_photo);
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);

            LinearLayout lay_main = alertDialog.findViewById(R.id.lay_main);
            RadioButton rbt_camera = alertDialog.findViewById(R.id.rbt_camera);
            RadioButton rbt_gallery = alertDialog.findViewById(R.id.rbt_gallery);

            rbt_camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    choose="cam";
                    alertDialog.dismiss();
                    try {
                        if (checkPermissions()) {
                            getImage();
                        } else {
                            requestPermission();
                        }
                    } catch (Exception ignored) {
                    }
                }
            });

            rbt_gallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    choose="gal";
                    alertDialog.dismiss();
                    try {
                        if (checkPermissions()) {
                            getImage1();
                        } else {
                            requestPermission();
                        }
                    } catch (Exception ignored) {
                    }
                }
            });

            alertDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Request code 1 routes the returned bitmap to the camera branch of onActivityResult. If no
     * camera app can take the intent, the exception is ignored.
     */
    private void getImage() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
        } catch (Exception ignored) {
        }
    }

    /**
     * Request code 2 routes the picked content URI to the gallery branch of onActivityResult.
     */
    private void getImage1() {
        try {
            Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(galleryIntent, 2);
        } catch (Exception ignored) {
        }

    }
    /**
     * True only when storage read, storage write and camera are all granted.
     */
    private boolean checkPermissions() {
        int result1 = ContextCompat.checkSelfPermission(MerchantDetails.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(MerchantDetails.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result3 = ContextCompat.checkSelfPermission(MerchantDetails.this, Manifest.permission.CAMERA);
        return result1 == PackageManager.PERMISSION_GRANTED &&
                result2 == PackageManager.PERMISSION_GRANTED &&
                result3 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Asks for the same three permissions, in the order read, write, camera.
        ActivityCompat.requestPermissions(MerchantDetails.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, }, PERMISSION_REQUEST_CODE);
    }

    /**
     * Sends image_bitmap as a JPEG multipart part named "picture" with file name "image.jpg", and
     * expects a JSON body with Message and ResponseResult. A message containing "File Upload
     * Successfully" stores ResponseResult as the server path for the slot in img_click and loads
     * the server copy. Any other message, a JSON error or a read error shows a failure prompt.
     */
    public void uploadImage() {
        try {
            // A blank bitmap of the same size means nothing was picked
            Bitmap image = Bitmap.createBitmap(image_bitmap.getWidth(), image_bitmap.getHeight(), image_bitmap.getConfig());
            // sameAs compares size, config and pixels. Only an image whose every pixel equals a
            // freshly created bitmap of the same size and config is refused.
            if (image_bitmap.sameAs(image)) {
                prompt1("Failed", "Please select any image.");
            } else {
                APIInterfaceData apiInterfaceData = ApiClient.getClient().create(APIInterfaceData.class);
                Call<ResponseBody> responseBodyCall = apiInterfaceData.add_new_image(MultipartBody.Part.createFormData("picture", "image.jpg", RequestBody.create(MediaType.parse("image/jpeg"), getFileDataFromDrawable(image_bitmap))));
                responseBodyCall.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Log.d("heloo", String.valueOf(response.body()));
                        Log.d("heloojj", String.valueOf(response.toString()));
                        // An HTTP error status has no body, and is a failure.
                        if (response.body() == null) {
                            // The failure path is reused, so a status without a body gets the same
                            // prompt as a network error.
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        try {
                            String s = response.body().string();
                            Log.d("Successfully_dattt ", response.body().string());
                            try {
                                // getString throws JSONException when either key is missing, which
                                // leads to the failure prompt ending in "1".
                                JSONObject jsonObj = new JSONObject(s);
                                String Message = jsonObj.getString("Message");
                                String ResponseResult = jsonObj.getString("ResponseResult");
                                // The match is a substring check on the server's message text, not
                                // an exact comparison.
                                if (Message.contains("File Upload Successfully")) {
                                    // The slot comes from img_click as it stands when the response
                                    // arrives, and each slot updates its own path field and server
                                    // image view.
                                    if(img_click.equals("1")) {
                                        img_shop_photo1.setVisibility(View.VISIBLE);
                                        ShopPhoto=ResponseResult;
                                        prompt("Success", "New shop image has been successfully added");
                                        Picasso.with(MerchantDetails.this).load(ApiClient.MEDIA_URL+ResponseResult).into(img_shop_photo1);
                                    }else if(img_click.equals("2")) {
                                        img_merchant_photo1.setVisibility(View.VISIBLE);
                                        MerchantsPhoto=ResponseResult;
                                        prompt("Success", "New Merchant image has been successfully added");
                                        Picasso.with(MerchantDetails.this).load(ApiClient.MEDIA_URL+ResponseResult).into(img_merchant_photo1);
                                    }else if(img_click.equals("3")) {
                                        img_kyc_photo1.setVisibility(View.VISIBLE);
                                        KycPhoto=ResponseResult;
                                        prompt("Success", "New KYC image has been successfully added");
                                        Picasso.with(MerchantDetails.this).load(ApiClient.MEDIA_URL+ResponseResult).into(img_kyc_photo1);
                                    }
                                } else {
                                    prompt1("Failed", "Something went wrong, Please try again  1.");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                prompt1("Failed", "Something went wrong, Please try again  1.");
                            }
                        } catch (IOException e) {
                            prompt1("Failed", "Something went wrong, Please try again  2.");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        Log.d("error ", call + " " + t);
                        // The numbered suffixes separate the failure kinds: 1 is a rejected or
                        // malformed response, 2 is an unreadable body, and 3 is a transport
                        // failure or a status without a body.
                        prompt1("Failed", "Something went wrong, Please try again  3.");
                    }
                });
            }
        } catch (Exception e) {
        }

    }


    /**
     * Shows a non-cancelable message box with the given title and text. The cancel button is
     * hidden, so OK is the only way to close it.
     */
    public void prompt(String s1, String s2) {
        final Dialog dialog_msg = new Dialog(MerchantDetails.this);
        dialog_msg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_msg.setContentView(R.layout.alertbox1);
        dialog_msg.setCancelable(false);
        dialog_msg.setCanceledOnTouchOutside(false);
        dialog_msg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_msg.show();
        TextView okTextView = dialog_msg.findViewById(R.id.idtv_id);
        TextView cancelTextView = dialog_msg.findViewById(R.id.cancelidtv);
        LinearLayout cancel=dialog_msg.findViewById(R.id.cancel_id);
        LinearLayout ok=dialog_msg.findViewById(R.id.ok_id);
        cancelTextView.setText("Cancel");
        okTextView.setText("Ok");
        TextView txt1=dialog_msg.findViewById(R.id.tv1);
        TextView txt2=dialog_msg.findViewById(R.id.tv2);
        txt1.setText(s1);
        txt2.setText(s2);
        cancel.setVisibility(View.GONE);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog_msg.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog_msg.dismiss();
            }
        });
    }
    /**
     * Shows the same box as prompt with the same layout and behaviour. uploadImage uses it for
     * failures and uses prompt for successes.
     */
    public void prompt1(String s1, String s2) {
        final Dialog dialog_msg = new Dialog(MerchantDetails.this);
        dialog_msg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_msg.setContentView(R.layout.alertbox1);
        dialog_msg.setCancelable(false);
        dialog_msg.setCanceledOnTouchOutside(false);
        dialog_msg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_msg.show();
        TextView okTextView = dialog_msg.findViewById(R.id.idtv_id);
        TextView cancelTextView = dialog_msg.findViewById(R.id.cancelidtv);
        LinearLayout cancel=dialog_msg.findViewById(R.id.cancel_id);
        LinearLayout ok=dialog_msg.findViewById(R.id.ok_id);
        cancelTextView.setText("Cancel");
        okTextView.setText("Ok");
        TextView txt1=dialog_msg.findViewById(R.id.tv1);
        TextView txt2=dialog_msg.findViewById(R.id.tv2);
        txt1.setText(s1);
        txt2.setText(s2);
        cancel.setVisibility(View.GONE);
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog_msg.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog_msg.dismiss();
            }
        });
    }

}
