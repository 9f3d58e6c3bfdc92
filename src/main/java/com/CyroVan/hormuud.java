/*
 * Shows activity_hormuud and lets button taps open the phone dialer with a number already filled
 * in. getdata_money maps the tapped view's id to an amount and builds a payment code from it, and
 * call_contact fills in a fixed number. Both use ACTION_DIAL, so the user still has to press call.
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

public class hormuud extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hormuud);
    }

    public void getdata_money(View view){
        String amount;
        Intent call_i = new Intent(Intent.ACTION_DIAL);
        String num = "12345678";
        switch (view.getId()){
            // Each id from p1 to p9 picks a fixed amount: tapping p3, for example, yields "14" and
            // the dialer data "tel:*799*12345678*14%23".
            case R.id.p1 : amount = "5";break;
            case R.id.p2 : amount = "9";break;
            case R.id.p3 : amount = "14";break;
            case R.id.p4 : amount = "18";break;
            case R.id.p5 : amount = "27";break;
            case R.id.p6 : amount = "45";break;
            case R.id.p7 : amount = "50";break;
            case R.id.p8 : amount = "54";break;
            case R.id.p9 : amount = "81";break;
            // Any other view id falls back to an amount of "0", so amount is always set before the
            // code is built.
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
     * Without CALL_PHONE granted, shows a toast and requests the permission with request code 1,
     * and the intent is not started.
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
