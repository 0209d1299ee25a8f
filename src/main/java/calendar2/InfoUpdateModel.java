/*
 * Pairs a RecordInfo with an int position and an UpdateCommand of Update or Delete. Instances are
 * immutable and have value equality over all three fields.
 */
package calendar2;

import kotlin.jvm.internal.Intrinsics;

public final class InfoUpdateModel {
    private final UpdateCommand command;
    private final RecordInfo info;
    private final int position;

    /**
     * Exactly two commands exist, Update and Delete.
     */
    public enum UpdateCommand {
        Update,
        Delete;

    }

    /**
     * info and command must be non-null. position is stored without any range check.
     */
    public InfoUpdateModel(RecordInfo info, int position, UpdateCommand command) {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(command, "command");
        this.info = info;
        this.position = position;
        this.command = command;
    }

    public final UpdateCommand getCommand() {
        return this.command;
    }

    public final RecordInfo getInfo() {
        return this.info;
    }

    public final int getPosition() {
        return this.position;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof InfoUpdateModel) {
            InfoUpdateModel infoUpdateModel = (InfoUpdateModel) other;
            // Info is compared with Intrinsics.areEqual, position and command directly. hashCode combines the
            // same three fields, so the two stay consistent.
            if (!Intrinsics.areEqual(this.info, infoUpdateModel.info)) {
                return false;
            }
            return this.position == infoUpdateModel.position && this.command == infoUpdateModel.command;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, in the same order, with the multiplier 31.
        return (((this.info.hashCode() * 31) + this.position) * 31) + this.command.hashCode();
    }

    @Override
    public String toString() {
        return "InfoUpdateModel(info=" + this.info + ", position=" + this.position + ", command=" + this.command + ")";
    }
}
