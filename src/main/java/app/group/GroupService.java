/*
 * Retrofit interface for paged group member lists: the group number fills the path, and keyword,
 * page and limit go as query parameters.
 */
package app.group;

import com.chat.uikit.group.service.entity.GroupMember;
import io.reactivex.rxjava3.core.Observable;
import java.util.List;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** Retrofit API for group members. */
public interface GroupService {
    @GET("groups/{group_no}/members")
    Observable<List<GroupMember>> getMembers(@Path("group_no") String groupNo, @Query("keyword") String keyword,
                                             @Query("page") int page, @Query("limit") int limit);
}
