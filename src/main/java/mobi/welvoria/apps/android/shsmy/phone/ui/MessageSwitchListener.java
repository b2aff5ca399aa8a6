/*
 * Reacts to the reminder switches. For the bill or Leyou switch it records "1" (on) or "0" (off)
 * on the activity and starts the matching thread that sends that value. The ask switch does
 * nothing.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui;

import android.widget.CompoundButton;

import mobi.welvoria.apps.android.shsmy.phone.R;

final class MessageSwitchListener implements CompoundButton.OnCheckedChangeListener
{
	final PersonMessageActivity activity;

	MessageSwitchListener( PersonMessageActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		int id = buttonView.getId();
		if (id == R.id.rdoselBill)
		{
			if (isChecked)
			{
				activity.remindTextOne = "1";
			}
			else
			{
				activity.remindTextOne = "0";
			}
			// The value is stored on the activity before the thread starts, because both the
			// thread and the result handler read it from there.
			new BillSwitchThread(this).start();
		}
		else if (id == R.id.rdoselLeyou)
		{
			if (isChecked)
			{
				activity.remindTextTwo = "1";
			}
			else
			{
				activity.remindTextTwo = "0";
			}
			new LeyouSwitchThread(this).start();
		}
		else if (id == R.id.rdoselAsk)
		{
			// 此开关不做处理
		}
	}
}
