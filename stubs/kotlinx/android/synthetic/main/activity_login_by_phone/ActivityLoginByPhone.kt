// Stand-in for Kotlin synthetics (removed from Kotlin): the views of activity_login_by_phone the activity uses.
package kotlinx.android.synthetic.main.activity_login_by_phone

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.ralmelor.sjstudy.modules.ppx.R
import ezy.ui.widget.VerifyCodeView

/**
 * Each read calls findViewById again; Kotlin synthetics cache the view after the first lookup.
 */
val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.lyt_step1: View get() = findViewById(R.id.lyt_step1)
val Activity.lyt_step2: View get() = findViewById(R.id.lyt_step2)
val Activity.edt_phone: EditText get() = findViewById(R.id.edt_phone)
val Activity.btn_next: View get() = findViewById(R.id.btn_next)
val Activity.txt_phone: TextView get() = findViewById(R.id.txt_phone)
val Activity.edt_code: VerifyCodeView get() = findViewById(R.id.edt_code)
val Activity.btn_resend: TextView get() = findViewById(R.id.btn_resend)
