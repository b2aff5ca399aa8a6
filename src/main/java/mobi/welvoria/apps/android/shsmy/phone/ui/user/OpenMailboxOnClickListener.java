/*
 * Click handler that opens a mailbox. For mailbox names starting with "eshimin" it validates the
 * typed name and uses it as the username; for any other name it uses the mailbox name itself. In
 * both cases it stores the username on the activity and starts an OpenMailboxTask with the mailbox
 * name and username.
 */
package mobi.welvoria.apps.android.shsmy.phone.ui.user;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import mobi.welvoria.apps.android.shsmy.phone.utils.ToastUtils;

final class OpenMailboxOnClickListener implements OnClickListener {
	final OpenUserMailboxActivity owner;
	private final String mailboxName;
	OpenMailboxOnClickListener(OpenUserMailboxActivity owner,String mailboxName ) {
		this.owner =owner;
		this.mailboxName =mailboxName;
	}
	@Override
	public final void onClick(View v) {
		// Only this prefix needs a name chosen by the user.
		if(mailboxName.startsWith("eshimin")){
			if (owner.usernameInput.getText() == null
					|| owner.usernameInput.getText().toString().equals("")) {
				ToastUtils.showToast(owner, "请输入邮箱名称！", Toast.LENGTH_LONG).show();
			} else {
				// length is checked first so the first character always exists
				if(owner.usernameInput.getText().toString().trim().length()>18
						||owner.usernameInput.getText().toString().trim().length()<6
						||owner.usernameInput.getText().toString().trim().substring(0, 1).toLowerCase().compareTo("a")<0
						||owner.usernameInput.getText().toString().trim().substring(0, 1).toLowerCase().compareTo("z")>0){
					// Reached when the trimmed name is outside 6 to 18 characters or its
					// lowercased first character is outside a to z; for example, "9abcdef" fails
					// the letter test and "ab" fails the length test.
					ToastUtils.showToast(owner, "输入的邮箱名称不符合规则，请输入以字母开头的6-18位字符！", Toast.LENGTH_LONG).show();
					return;
				}
				// Stored trimmed, the same form that passed the checks.
				owner.username = owner.usernameInput.getEditableText().toString()
						.trim();
				
				OpenMailboxTask task = new OpenMailboxTask(owner);
				task.execute(mailboxName,owner.username);
				
			
			}	
		}else{
			owner.username = mailboxName;
			
			OpenMailboxTask task = new OpenMailboxTask(owner);
			task.execute(mailboxName,owner.username);
			
		}
		
	}
}
