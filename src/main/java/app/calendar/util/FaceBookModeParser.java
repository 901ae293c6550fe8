/*
 * Turns a JSON string into a FaceBookMode with Gson's default field mapping.
 */
package app.calendar.util;

import com.example.calendar.modes.FaceBookMode;
import com.google.gson.Gson;

public class FaceBookModeParser {
    public static FaceBookMode parseFaceBookMode(String faceBookModeJson){
        Gson gson=new Gson();
        return gson.fromJson(faceBookModeJson, FaceBookMode.class);
    }
}
