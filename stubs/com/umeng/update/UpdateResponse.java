// Stand-in for UpdateResponse of the Umeng auto-update SDK, which no registry serves.
// The replacement never finds an update, so it never makes one.
package com.umeng.update;

public class UpdateResponse {
}
