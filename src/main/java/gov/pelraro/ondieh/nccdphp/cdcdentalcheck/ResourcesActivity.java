/*
 * Opens the bundled PDF documents in an outside viewer app. Each button handler picks an asset
 * file name, using a Spanish file for two of the documents when the device language is "es". It
 * copies that asset into files/shared_pdf/, gets a content URI from FileProvider with the package
 * name as the authority, and sends an ACTION_VIEW intent that grants read access. If no installed
 * app can open PDFs, a toast is shown instead. The glossary button opens a separate activity.
 */
package gov.pelraro.ondieh.nccdphp.cdcdentalcheck;

import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public class ResourcesActivity extends AppCompatActivity {

    /**
     * Slashes on both sides because paths are built by plain string joins, for example
     * getFilesDir() + "/shared_pdf/" + "Summary.pdf".
     */
    public static final String FOLDER_PDF = "/shared_pdf/"; // Root folder for the pdfs.
    /**
     * Read once when the activity object is built, and it holds only the language code, so the
     * region is ignored; a language change is picked up only when the activity is recreated.
     */
    public String locale = Locale.getDefault().getLanguage(); // Get default (phone) language locale.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resources);

    }

    public void summaryOfInfectionPractices (View view){ //Text button click listener open new activity to display the summary.
        String pdfName;

        // Calling equals on the literal avoids a null check; every language other than "es" gets
        // the English file.
        if("es".equals(locale)){
            pdfName = "summary-spanish.pdf";
        }
        else{
            pdfName = "Summary.pdf";
        }

        // The asset is copied on every tap, which overwrites any earlier copy with the bundled
        // version.
        copyFileFromAssetsToInternalFolder(pdfName);
        // This path must match destFile in the copy helper, or the URI would point to a file that
        // was never written.
        File file = new File(this.getFilesDir() + FOLDER_PDF + pdfName);


        // getUriForFile throws IllegalArgumentException if the provider with this authority is not
        // set up to cover the shared_pdf folder.
        Uri path = FileProvider.getUriForFile(this,getPackageName(),file);

        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        pdfIntent.putExtra(Intent.EXTRA_STREAM, path);
        // setFlags replaces all flags with the read grant, which lets the viewer read this app's
        // private file through the URI.
        pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Log.d("Here is intent:", String.valueOf(pdfIntent));

        // resolveActivity returns null when no app handles PDFs, so startActivity is never called
        // in a case where it would throw ActivityNotFoundException.
        if (pdfIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(pdfIntent);
        } else {
            Toast.makeText(this, "Device PDF Reader Not Available" ,Toast.LENGTH_SHORT).show();
        }
    }

    public void recommendationsPublished (View view){ //Text button click listener open new activity to display the Recommendations for Infection Control
        String pdfName;

        if("es".equals(locale)){
            pdfName = "AppendixB-spanish.pdf";
        }
        else{
            pdfName = "AppendixB.pdf";
        }
        copyFileFromAssetsToInternalFolder(pdfName);
        File file = new File(this.getFilesDir() + FOLDER_PDF + pdfName);

        Uri path = FileProvider.getUriForFile(this,getPackageName(),file);

        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        pdfIntent.putExtra(Intent.EXTRA_STREAM, path);
        pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (pdfIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(pdfIntent);
        } else {
            Toast.makeText(this, "Device PDF Reader Not Available" ,Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * This document has no Spanish version, so the locale is not checked.
     */
    public void guidelinesForInfectionControl (View view){ //Text button click listener open new activity to display the Guidelines for Infection Control
        String pdfName = "Guidelines.pdf";

        copyFileFromAssetsToInternalFolder(pdfName);
        File file = new File(this.getFilesDir() + FOLDER_PDF + pdfName);

        Uri path = FileProvider.getUriForFile(this,getPackageName(),file);

        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        pdfIntent.putExtra(Intent.EXTRA_STREAM, path);
        pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (pdfIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(pdfIntent);
        } else {
            Toast.makeText(this, "Device PDF Reader Not Available" ,Toast.LENGTH_SHORT).show();
        }
    }

    public void selectedReferences (View view){ //Text button click listener open new activity to display the Selected Recommendations
        // Asset lookup is case-sensitive, so the lowercase first letter must match the bundled
        // file name exactly.
        String pdfName = "appendixC.pdf";

        copyFileFromAssetsToInternalFolder(pdfName);
        File file = new File(this.getFilesDir() + FOLDER_PDF + pdfName);

        Uri path = FileProvider.getUriForFile(this,getPackageName(),file);

        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(path, "application/pdf");
        pdfIntent.putExtra(Intent.EXTRA_STREAM, path);
        pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (pdfIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(pdfIntent);
        } else {
            Toast.makeText(this, "Device PDF Reader Not Available" ,Toast.LENGTH_SHORT).show();
        }
    }

    public void glossary (View view){ //Text button click listener open the glossary
        Intent glossaryIntent = new Intent(this, AboutGlossaryActivity.class);
        startActivity(glossaryIntent);
    }

    //Move the PDFs from the asset folder to internal storage
    private void copyFileFromAssetsToInternalFolder (String pdfFileName) {

        InputStream in = null;
        OutputStream out = null;

        File rootFolder = new File(this.getFilesDir()+FOLDER_PDF);

        // mkdir creates only the last folder; its parent, getFilesDir(), already exists for the
        // app.
        if(!rootFolder.exists()){ //If the root folder does not exists.
            rootFolder.mkdir(); //create root folder for pdfs.
        }

        String destFile = this.getFilesDir()+FOLDER_PDF+pdfFileName;

        AssetManager assetMan = this.getAssets();

        try {
            in = assetMan.open(pdfFileName);

            // FileOutputStream truncates an existing file, so a shorter asset leaves no old bytes
            // behind.
            out = new FileOutputStream(destFile);

            // Copies in 1024-byte chunks until read returns -1; a 2500-byte file is read as 1024,
            // 1024 and then 452 bytes.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1){
                out.write(buffer, 0, read);
            }
            in.close();

            out.flush();
            out.close();

        } catch (Exception e) {
            // Ignored exceptions
        } finally {
            // Closes whatever stayed open when an exception cut the copy short; closing a stream
            // that was already closed above has no effect under the Closeable contract.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // Ignored exceptions
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // Ignored exceptions
                }
            }
        }
    }
}
