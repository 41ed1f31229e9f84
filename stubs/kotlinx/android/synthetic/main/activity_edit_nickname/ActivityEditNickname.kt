// Stand-in for Kotlin synthetics (removed from Kotlin): the views of activity_edit_nickname the activity uses.
package kotlinx.android.synthetic.main.activity_edit_nickname

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.ralmelor.sjstudy.modules.ppx.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)
val Activity.edt_nickname: EditText get() = findViewById(R.id.edt_nickname)
val Activity.btn_submit: View get() = findViewById(R.id.btn_submit)
