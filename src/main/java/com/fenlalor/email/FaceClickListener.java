/*
 * Click handler for one face cell in the picker grid: it decodes the cell's drawable and hands it
 * to Expression.rt with the cell's name, the EditText's current text and its cursor position, so
 * the face marker lands where the user is typing.
 */
package com.fenlalor.email;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

class FaceClickListener implements View.OnClickListener {
	private final int resId;

	private final UaoanEmail.Recyclerview1Adapter adapter;

	private final int position;

	@Override
	public void onClick(View v) {
		Context context=v.getContext();
		Bitmap bitmap = BitmapFactory.decodeResource(adapter.outer.activity.getResources(), resId);
		Expression expression = new Expression();

		expression.rt(context,adapter._data.get(position).get("name").toString(), bitmap,adapter.outer.editText,adapter.outer.editText.getText().toString(),adapter.outer.editText.getSelectionStart()) ;
	}

	FaceClickListener(UaoanEmail.Recyclerview1Adapter adapter,int resId, int position) {
		this.adapter=adapter;
		this.resId = resId;
		this.position = position;
	}

}
