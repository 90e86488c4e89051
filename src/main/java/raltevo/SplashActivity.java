/*
 * Opens AssortmentActivity at once and finishes itself, so pressing Back never returns to this
 * screen.
 */
package raltevo;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = new Intent(this, AssortmentActivity.class);
        startActivity(intent);

        finish();
    }
}
