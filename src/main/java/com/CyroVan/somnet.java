/*
 * Shows activity_somnet, and its click handlers hand the phone dialer a prefilled number through
 * ACTION_DIAL, which leaves the actual call to the user. getdata_money reads which view was
 * tapped, chooses an amount and appends it to a payment code, and call_contact dials one fixed
 * number.
 */
package com.CyroVan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

public class somnet extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_somnet);
    }

    /**
     * Takes the tapped View, matching the signature that android:onClick handlers need, and uses
     * only its id.
     */
    public void getdata_money(View view){
        String amount;
        Intent call_i = new Intent(Intent.ACTION_DIAL);
        String num = "12345678";
        switch (view.getId()){
            case R.id.p1 : amount = "1";break;
            case R.id.p2 : amount = "2";break;
            case R.id.p3 : amount = "3";break;
            case R.id.p4 : amount = "4";break;
            case R.id.p5 : amount = "5";break;
            // Amounts here run from 1 to 5 for p1 to p5, then 10, 15, 20 and 30: tapping p6 gives
            // "tel:*799*12345678*10%23".
            case R.id.p6 : amount = "10";break;
            case R.id.p7 : amount = "15";break;
            case R.id.p8 : amount = "20";break;
            case R.id.p9 : amount = "30";break;
            // Ids outside p1 to p9 still build a code, with an amount of "0".
            default:     amount = "0";
        }
        // USSD payment code *799*<number>*<amount>#, with '#' encoded for the tel: URI
        String ussd_code = "*"+"799"+"*"+num+"*"+amount+Uri.encode("#");
        call_i.setData(Uri.parse("tel:"+ussd_code));
        startActivity(call_i);
    }
    public void call_contact(View view){
        Intent call_i = new Intent(Intent.ACTION_DIAL);
        String num = "0610000000";
        call_i.setData(Uri.parse("tel:"+num));
        startActivity(call_i);
    }
    /**
     * Starts the intent only when CALL_PHONE is granted; otherwise a toast appears and the
     * permission is requested with code 1.
     */
    private void call_if_permitted(Intent i){
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Please grant the permission to call", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},1);
        }
        else {
            startActivity(i);
        }
    }
}
