/* Stand-in for the app-update library's update info (title, content, APK url); the library is not served. */
package updateinfo;

public final class FragmentManagerCompat {
    private String title = "";
    private String content = "";
    private String url = "";

    public static FragmentManagerCompat create() {
        return new FragmentManagerCompat();
    }

    public FragmentManagerCompat setTitle(String title) {
        this.title = title;
        return this;
    }

    public FragmentManagerCompat setContent(String content) {
        this.content = content;
        return this;
    }

    public FragmentManagerCompat setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
