/*
 * Reuses List_Story's whole screen and changes only the lookup: the incoming message goes to
 * get_short_conversation_esl instead of get_short_conversation.
 */
package cysanex.com.conversation;

import cysanex.com.studyenglishwithfullaudio.DatabaseHandler_Short_Conversation_Mahoa;
import cysanex.com.studyenglishwithfullaudio.List_Story;
import cysanex.com.studyenglishwithfullaudio.Short_Conversation;

/**
 * List_Story for English Conversation - Daily Life: Story_Detail sends an esl_lab row_id.
 */
public class List_Story_Tow_Conver extends List_Story {

	@Override
	protected Short_Conversation get_conversation(DatabaseHandler_Short_Conversation_Mahoa db, String message) {
		return db.get_short_conversation_esl(message);
	}

}
