/*
 * Creates CardViewPool objects on demand for a pool. Every object it makes shares the card index
 * and the touch and click listeners given here, and its background is set through the
 * four-argument constructor.
 */
package com.quanetor.danhbai.object.view;

import android.content.Context;
import android.view.View;

import com.quanetor.danhbai.object.pool.PoolObject;
import com.quanetor.danhbai.object.pool.PoolObjectFactory;

public class CardViewPoolFactory implements PoolObjectFactory {

	private final Context context; 
	private final int cardId;
	private final View.OnTouchListener touchListener;
	private final View.OnClickListener clickListener;

	public CardViewPoolFactory(Context context, int cardId,View.OnTouchListener onTouch,View.OnClickListener onClick ) {
		this.context = context;
		this.cardId = cardId;
		this.touchListener = onTouch;
		this.clickListener = onClick;
	}



	@Override
	public PoolObject createPoolObject() {       
		return new CardViewPool(context,cardId,touchListener,clickListener);
	} 

}
