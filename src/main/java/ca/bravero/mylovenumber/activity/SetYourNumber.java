/*
 * Shows a dialog for editing the number and the message, prefilled from MenuPrincipale's static
 * fields. Save sizes both new strings, stores them back in those fields, writes both files through
 * the menu instance, then closes.
 */
package ca.bravero.mylovenumber.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

public class SetYourNumber extends Dialog implements OnClickListener {
	
	Button save;
	EditText edt;
	String selected_number;
	EditText edt_txt;
	String selected_text;
	public SetYourNumber(Context context) {
		super(context);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setnumber);
		init();
	}
	private void init()
	{
		save=(Button)findViewById(R.id.save);
		edt=(EditText)findViewById(R.id.editText1);
		edt.setText(MenuPrincipale.static_number);
		edt_txt=(EditText)findViewById(R.id.editText2);
		edt_txt.setText(MenuPrincipale.static_text);
		save.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		if(v==save)
		{
			selected_number=edt.getText().toString();
			selected_text=edt_txt.getText().toString();
			// The sizes are computed from the new strings, so ShowMyNumberActivity gets sizes that
			// match the text it will show.
			MenuPrincipale.sherchTheTextSize(selected_number);
			MenuPrincipale.sherchTheTextSizeTxt(selected_text);
			MenuPrincipale.setStatic_number(selected_number);
			MenuPrincipale.static_text=selected_text;
			// The file writers read the static fields just set, so these calls must follow the two
			// assignments above.
			MenuPrincipale.getInstance().ecrireSurFile();
			MenuPrincipale.getInstance().ecrireSurFileTxt();
			dismiss();
		}
		
	}
}
