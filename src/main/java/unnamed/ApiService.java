/*
 * Declares the two form POST calls, which have the same shape and differ only in their method
 * names.
 */
package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Requests to the config server and to the custom-ads server. Each is a form POST to a script
 * file under the client's base URL, with the request's name in the "name" field. The raw body is
 * returned; the caller reads the JSON root it expects: "GetResponse1" for the check
 * ("<app>_check"), "AppDataSet" for the full config ("<app>") and "CustomApps" for the custom list
 * ("Custom_List").
 */
public interface ApiService {

    /**
     * encoded = true puts file into the path as given, so "dir/list.php" keeps its slash instead
     * of becoming "dir%2Flist.php".
     */
    @FormUrlEncoded
    @POST("{file}")
    Call<ResponseBody> getAppData(@Path(value = "file", encoded = true) String file, @Field("name") String name);

    @FormUrlEncoded
    @POST("{file}")
    Call<ResponseBody> getCustomList(@Path(value = "file", encoded = true) String file, @Field("name") String name);
}
