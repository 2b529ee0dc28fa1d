/*
 * Looks the conversation up by title in the intermedicate_listen table and uses the first match.
 * No match yields an empty Short_Conversation, which List_Story shows as a blank screen.
 */
package cysanex.com.studyenglishwithfullaudio;

import java.util.ArrayList;

/**
 * List_Story for the numbered categories: ListConversation sends the conversation's title.
 */
public class List_Story_Tow extends List_Story {

	@Override
	protected Short_Conversation get_conversation(DatabaseHandler_Short_Conversation_Mahoa db, String message) {
		ArrayList<Short_Conversation> stories = db.get_list_short_conversation_three("intermedicate_listen", message);
		return stories.isEmpty() ? new Short_Conversation() : stories.get(0);
	}

}
