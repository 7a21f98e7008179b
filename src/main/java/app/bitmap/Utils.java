/*
 * Resolves which Resources object and which integer id a Picasso request for an Android resource
 * refers to. getResources picks this app's resources or those of another installed package named
 * by the URI authority. getResourceId then returns a direct id or parses the URI path against
 * those resources. Every failure surfaces as FileNotFoundException, so callers handle a bad URI
 * like a missing file.
 */
package app.bitmap;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import com.squareup.picasso.Request;

import java.io.FileNotFoundException;
import java.util.List;

/** Finds the Resources and the resource id a Picasso request for an Android resource names. */
final class Utils {

    private Utils() {
    }

    /** The app's resources for a resource id or its own package; else those of the URI's package. */
    static Resources getResources(Context context, Request request) throws FileNotFoundException {
        // A non-zero resourceId always means this app's own resources, whatever the URI says.
        if (request.resourceId != 0 || request.uri == null) {
            return context.getResources();
        }
        String pkg = request.uri.getAuthority();
        if (pkg == null) {
            throw new FileNotFoundException("No package provided: " + request.uri);
        }
        if (pkg.equals(context.getPackageName())) {
            return context.getResources();
        }
        try {
            // Resources of any other package are looked up through the PackageManager, which needs
            // that package to be installed.
            return context.getPackageManager().getResourcesForApplication(pkg);
        } catch (PackageManager.NameNotFoundException e) {
            throw new FileNotFoundException("Unable to obtain resources for package: " + request.uri);
        }
    }

    /**
     * The request's resource id, or the one its android.resource URI names: either a single
     * numeric path segment, or type/name looked up in the URI's package.
     */
    static int getResourceId(Resources resources, Request request) throws FileNotFoundException {
        if (request.resourceId != 0) {
            return request.resourceId;
        }
        Uri uri = request.uri;
        if (uri == null) {
            throw new FileNotFoundException("No resource id or URI in request.");
        }
        String pkg = uri.getAuthority();
        if (pkg == null) {
            throw new FileNotFoundException("No package provided: " + uri);
        }
        List<String> segments = uri.getPathSegments();
        int id;
        if (segments == null || segments.isEmpty()) {
            throw new FileNotFoundException("No path segments: " + uri);
        } else if (segments.size() == 1) {
            try {
                id = Integer.parseInt(segments.get(0));
            } catch (NumberFormatException e) {
                throw new FileNotFoundException("Last path segment is not a resource ID: " + uri);
            }
        } else if (segments.size() == 2) {
            String type = segments.get(0);
            String name = segments.get(1);
            id = resources.getIdentifier(name, type, pkg);
        } else {
            throw new FileNotFoundException("More than two path segments: " + uri);
        }
        // getIdentifier returns 0 when no such resource exists, and a parsed segment of 0 is
        // rejected here too.
        if (id == 0) {
            throw new FileNotFoundException("No resource found for: " + uri);
        }
        return id;
    }
}
