package usersearch;

import com.chat.uikit.search.SearchUserEntity;

/** Screen that shows the result of a user search. */
public interface SearchUserView {
    void showUser(SearchUserEntity user);
}
